package app.guide

import com.talrobex.recovermessage.databinding.FMessagesRecoverBinding
import app.viewmodel.ResetSelectAllRooms
import app.viewmodel.SelectAllRooms

class ToggleSelectionAction(
    val binding: FMessagesRecoverBinding,
    val fragment: MessagesRecoverFragment
) : () -> Unit {

    override fun invoke() {
        binding.run {
            // The flipped state decides the load: selected selects all rooms, unselected resets
            // the selection.
            ivSelectAll.isSelected = !ivSelectAll.isSelected
            if (ivSelectAll.isSelected) {
                fragment.recoverViewModel.launchDataLoad { SelectAllRooms(fragment.recoverViewModel)() }
            } else {
                fragment.recoverViewModel.launchDataLoad { ResetSelectAllRooms(fragment.recoverViewModel)() }
            }
        }
    }
}
