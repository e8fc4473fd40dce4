package app.ads

import com.google.gson.internal.u

/**
 * Passes whether the reward was earned during this showing.
 */
class RewardedDismissCallback(private val owner: RewardedAdLoader) : u() {
    override fun c() {
        owner.onDismissed?.invoke(owner.rewarded)
    }
}
