/*
 * Redraws only the adapter row whose index the selection observer emits.
 */
package app.dialog

class ItemChangeCallback(private val fragment: SelectEnableAppDialog) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        (fragment.adapter).notifyItemChanged(
            p1
        )
    }
}
