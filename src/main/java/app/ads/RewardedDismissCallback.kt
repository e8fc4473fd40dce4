/*
 * Tells the owning RewardedAdLoader's onDismissed, on close, whether the reward was earned.
 */
package app.ads

import com.google.android.gms.ads.FullScreenContentCallback

class RewardedDismissCallback(private val owner: RewardedAdLoader) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        owner.onDismissed?.invoke(owner.rewarded)
    }
}
