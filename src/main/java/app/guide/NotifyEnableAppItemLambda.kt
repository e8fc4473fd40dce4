/*
 * Redraws the single adapter row at the given position, with no payload.
 */
package app.guide

class NotifyEnableAppItemLambda(private val fragment: GuideMonitorAppFragment) : (Int) -> Unit {
    override fun invoke(pos: Int) {
        fragment.adapter.notifyItemRangeChanged(pos, 1, null)
    }
}
