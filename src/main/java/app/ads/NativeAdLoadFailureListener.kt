package app.ads

import w5.AdListener
import w5.LoadAdError

/**
 * Routes load failures to onResult as false with the error's response info.
 */
class NativeAdLoadFailureListener(private val owner: NativeAdLoader): AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        owner.onResult?.invoke(false, adError.responseInfo)
    }
}
