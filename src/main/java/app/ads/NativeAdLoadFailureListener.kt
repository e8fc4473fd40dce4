/*
 * Reports a failed native ad request to the owning NativeAdLoader's onResult as false, with the
 * SDK response info.
 */
package app.ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NativeAdLoadFailureListener(private val owner: NativeAdLoader): AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        owner.onResult?.invoke(false, adError.responseInfo)
    }
}
