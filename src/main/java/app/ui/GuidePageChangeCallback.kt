/*
 * Reapplies the guide's step layout for the new position on each pager page change.
 */
package app.ui

import com.talrobex.recovermessage.ui.GuideActivity

internal class GuidePageChangeCallback(val activity: GuideActivity) : Function1<Int, Unit> {
    override fun invoke(position: Int): Unit {
        activity.applyStepLayout(position)
    }
}
