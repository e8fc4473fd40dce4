/*
 * Hands DeleteSelectedRooms, built on the fragment's recover view model, to that model's
 * launchDataLoad, then dismisses the confirming dialog right away.
 */
package app.guide

import app.ui2.BaseDialogFragment
import app.viewmodel.DeleteSelectedRooms

class DeleteConfirmAction(
    val fragment: MessagesRecoverFragment,
) : (BaseDialogFragment) -> Unit {
    override fun invoke(dialogFragment: BaseDialogFragment) {
        fragment.recoverViewModel.launchDataLoad { DeleteSelectedRooms(fragment.recoverViewModel)() }
        dialogFragment.dismiss()
    }
}
