/*
 * Flips the select-all button's selected state and asks the recover view model to run
 * SelectAllRooms or ResetSelectAllRooms through launchDataLoad to match.
 */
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
            // The state is flipped first, so the branch below reads the new state; going from
            // unselected to selected runs SelectAllRooms.
            ivSelectedWhatsapp.isSelected = !ivSelectedWhatsapp.isSelected
            if (ivSelectedWhatsapp.isSelected) {
                fragment.recoverViewModel.launchDataLoad { SelectAllRooms(fragment.recoverViewModel)() }
            } else {
                fragment.recoverViewModel.launchDataLoad { ResetSelectAllRooms(fragment.recoverViewModel)() }
            }
        }
    }
}

// The layout's name for the select-all button.
private val FMessagesRecoverBinding.ivSelectedWhatsapp get() = ivSelectAll
