/*
 * Shows a new SelectEnableAppDialog in the fragment's child fragment manager, the same as
 * ShowSetupGuide.
 */
package app.guide

import app.dialog.SelectEnableAppDialog
import app.view.addFragmentSafely

/**
 * Shows the [SelectEnableAppDialog].
 */
class OpenHelpSheet(val fragment: MessagesRecoverFragment) : () -> Unit {

    override fun invoke() {
        val fragmentManager = fragment.childFragmentManager
        val dialog = SelectEnableAppDialog()
        fragmentManager.addFragmentSafely(dialog)
    }

}
