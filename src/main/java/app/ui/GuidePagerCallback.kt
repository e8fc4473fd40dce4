/*
 * Moves the guide pager to the requested page with smooth scrolling.
 */
package app.ui

import com.talrobex.recovermessage.ui.GuideActivity

internal class GuidePagerCallback(val activity: GuideActivity) : Function1<Int, Unit> {
    override fun invoke(position: Int): Unit {
        activity.binding.vp2Steps.setCurrentItem(position, true)
    }
}
