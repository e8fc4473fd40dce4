/*
 * Reports a closed interstitial to the owning loader's onDismissed handler, always with true.
 */
package app.ads

import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialDismissCallback(private val owner: InterstitialAdLoader) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        owner.onDismissed?.invoke(true)
    }
}
