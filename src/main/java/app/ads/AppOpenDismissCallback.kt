package app.ads

import com.google.gson.internal.u

/**
 * Reports to the owning loader's onDismissed; app-open ads always pass true.
 */
class AppOpenDismissCallback(private val owner: AppOpenAdLoader) : u() {
    override fun c() {
        owner.onDismissed?.invoke(true)
    }
}
