package app.guide

import app.databinding.ItemBinding
import app.viewmodel.ResetSelectAllRooms
import app.viewmodel.SelectAllRooms

class ToggleSelectionAction(
    val binding: ItemBinding,
    val fragment: MessagesRecoverFragment
) : () -> Unit {

    override fun invoke() {
        binding.run {
            // The flipped state decides the load: selected selects all rooms, unselected resets
            // the selection.
            ivSelectedWhatsapp.isSelected = !ivSelectedWhatsapp.isSelected
            if (ivSelectedWhatsapp.isSelected) {
                fragment.recoverViewModel.launchDataLoad(SelectAllRooms(fragment.recoverViewModel, null))
            } else {
                fragment.recoverViewModel.launchDataLoad(ResetSelectAllRooms(fragment.recoverViewModel, null))
            }
        }
    }
}
