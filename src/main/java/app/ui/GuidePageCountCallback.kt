/*
 * Supplies the guide's page count as the number of permission codes in the view model.
 */
package app.ui

import com.talrobex.recovermessage.ui.GuideActivity

internal class GuidePageCountCallback(val activity: GuideActivity) : Function0<Int> {
    override fun invoke(): Int {
        return activity.guideViewModel.permissionCodes.size
    }
}
