/*
 * Maps a guide page index to its permission name through the view model.
 */
package app.ui

import com.talrobex.recovermessage.ui.GuideActivity

internal class GuidePageLookupCallback(val activity: GuideActivity) : Function1<Int, String> {
    override fun invoke(index: Int): String {
        return activity.guideViewModel.getPermissionName(index)
    }
}
