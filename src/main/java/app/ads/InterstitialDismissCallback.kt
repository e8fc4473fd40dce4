package app.ads

import com.google.gson.internal.u

/**
 * Reports to the owning loader's onDismissed; interstitials always pass true.
 */
class InterstitialDismissCallback(private val owner: InterstitialAdLoader) : u() {
    override fun c() {
        owner.onDismissed?.invoke(true)
    }
}
