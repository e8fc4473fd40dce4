/*
 * Handles back presses in the guide by asking the view model for the page just before the pager's
 * current one.
 */
package app.ui

import androidx.activity.OnBackPressedCallback
import com.talrobex.recovermessage.ui.GuideActivity

internal class GuideBackCallback(val activity: GuideActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.guideViewModel.setPage(activity.binding.vp2Steps.currentItem - 1)
    }
}
