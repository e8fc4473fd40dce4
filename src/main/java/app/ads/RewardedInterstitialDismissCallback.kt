package app.ads

import com.google.gson.internal.u

/**
 * Passes the owner's rewarded flag, so dismissal tells whether the reward was earned.
 */
class RewardedInterstitialDismissCallback(private val owner: RewardedInterstitialAdLoader) : u() {
    override fun c() {
        owner.onDismissed?.invoke(owner.rewarded)
    }
}
