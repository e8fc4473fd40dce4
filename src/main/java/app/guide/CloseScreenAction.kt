package app.guide

import app.view.openGooglePlayStore

internal class CloseScreenAction(
    private val fragment: MessagesRecoverFragment
) : () -> Unit {
    override fun invoke() {
        // Same call as CloseDialogAction (opens the store page); kept as a separate callback type.
        openGooglePlayStore(fragment.requireContext())
    }
}
