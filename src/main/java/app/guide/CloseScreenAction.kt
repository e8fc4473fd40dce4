package app.guide

import app.util.closeDialog

internal class CloseScreenAction(
    private val fragment: MessagesRecoverFragment
) : () -> Unit {
    override fun invoke() {
        // Same call as CloseDialogAction; kept as a separate callback type.
        fragment.Z().closeDialog()
    }
}
