/*
 * Passes the owning loader's rewarded flag to its onDismissed when the rewarded interstitial
 * closes.
 */
package app.ads

import com.google.android.gms.ads.FullScreenContentCallback

class RewardedInterstitialDismissCallback(private val owner: RewardedInterstitialAdLoader) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        owner.onDismissed?.invoke(owner.rewarded)
    }
}
