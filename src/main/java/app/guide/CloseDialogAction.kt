package app.guide

import app.util.closeDialog

internal class CloseDialogAction(
    private val fragment: MessagesRecoverFragment
) : () -> Unit {
    override fun invoke() {
        // Closes the dialog through Z(); the same call as CloseScreenAction.
        fragment.Z().closeDialog()
    }
}
