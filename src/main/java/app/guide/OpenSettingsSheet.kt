/*
 * Builds the permission dialog, wiring its Done callback to open notification listener settings
 * and its Enable callback to show the setup guide, then stores it on the fragment.
 */
package app.guide

import app.dialog.MessagesRecoverPermissionDialog
import app.view.addFragmentSafely

/**
 * Opens the permission setup dialog [MessagesRecoverPermissionDialog], dismissing the previous one.
 */
class OpenSettingsSheet(val fragment: MessagesRecoverFragment) : () -> Unit {

    override fun invoke() {
        val showSetupGuide = ShowSetupGuide(fragment)
        val openNotificationSettings = OpenNotificationSettings(fragment)
        val dialog = MessagesRecoverPermissionDialog.newInstance(onDone = openNotificationSettings, onEnable = showSetupGuide)
        // The earlier dialog is dismissed before its reference is replaced; otherwise it would
        // stay open with nothing left holding it.
        fragment.permissionDialog?.dismiss()
        fragment.permissionDialog = dialog
        val fragmentManager = fragment.childFragmentManager
        fragmentManager.addFragmentSafely(dialog)
    }

}
