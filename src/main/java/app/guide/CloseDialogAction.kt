package app.guide

import app.view.openGooglePlayStore

internal class CloseDialogAction(
    private val fragment: MessagesRecoverFragment
) : () -> Unit {
    override fun invoke() {
        // Opens the store page to update the app; the same call as CloseScreenAction.
        openGooglePlayStore(fragment.requireContext())
    }
}
