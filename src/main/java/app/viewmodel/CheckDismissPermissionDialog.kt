/*
 * Waits half a second, then asks for a refresh only if the whatsAppApps list is non-empty and
 * permission is granted.
 */
package app.viewmodel

import kotlinx.coroutines.delay

internal class CheckDismissPermissionDialog(private val viewModel: MessagesRecoverViewModel) {

    suspend operator fun invoke() {
        delay(500L)
        val isWhatsAppInstalled = viewModel.whatsAppApps.value?.isNotEmpty() ?: false
        // A null in either state counts as false, which blocks the refresh.
        val isPermissionGranted = viewModel.permissionGranted.value ?: false
        if (isWhatsAppInstalled && isPermissionGranted) {
            viewModel.launchUI {
                viewModel.refreshEvent.value = Unit
            }
        }
    }
}
