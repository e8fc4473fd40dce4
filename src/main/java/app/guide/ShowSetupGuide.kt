/*
 * Adds a new SelectEnableAppDialog to the fragment's child fragment manager; OpenSettingsSheet
 * passes it as the dialog's Enable callback.
 */
package app.guide

import app.dialog.SelectEnableAppDialog
import app.view.addFragmentSafely

/**
 * Shows the [SelectEnableAppDialog].
 */
class ShowSetupGuide(val fragment: MessagesRecoverFragment) : () -> Unit {

    override fun invoke() {
        val fragmentManager = fragment.childFragmentManager
        val dialog = SelectEnableAppDialog()
        fragmentManager.addFragmentSafely(dialog)
    }

}
