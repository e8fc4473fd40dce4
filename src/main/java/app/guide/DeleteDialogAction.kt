/*
 * Opens a yes/cancel delete confirmation on the fragment's child fragment manager, but only when
 * at least one item is selected. Confirming goes to DeleteConfirmAction and cancelling goes to
 * DismissDialogAction.
 */
package app.guide

import app.dialog.CommonDialog
import app.view.addFragmentSafely
import com.talrobex.recovermessage.R

class DeleteDialogAction(
    val fragment: MessagesRecoverFragment,
) : () -> Unit {
    override fun invoke() {
        // The non-null assertion throws if the selected-count state has no value yet.
        val selectedCount = fragment.recoverViewModel.selectedCountState.value!!
        // With a count of zero or less, the click does nothing.
        if (selectedCount > 0) {
            val fragmentManager = fragment.childFragmentManager
            val title = fragment.getString(R.string.delete_message_dialog_title)
            val description = fragment.getString(R.string.delete_message_dialog_desc)
            val confirmText = fragment.getString(R.string.yes)
            val onConfirm = DeleteConfirmAction(fragment)
            val cancelText = fragment.getString(R.string.cancel)
            fragmentManager.addFragmentSafely(
                CommonDialog.newInstance(
                    title,
                    description,
                    confirmText,
                    onConfirm,
                    cancelText,
                    DismissDialogAction
                )
            )
        }
    }
}
