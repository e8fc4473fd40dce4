package app.guide

import com.talrobex.recovermessage.adapter.EnableAppAdapter

class NotifyEnableAppItemLambda(private val fragment: GuideMonitorAppFragment) : (Int) -> Unit {
    override fun invoke(pos: Int) {
        (fragment.adapter as EnableAppAdapter).notifyItemRangeChanged(pos, 1, null)
    }
}
