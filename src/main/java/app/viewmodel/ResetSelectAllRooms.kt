/*
 * Clears every room's selection, then publishes that list with a selected count and allSelected
 * set to false.
 */
package app.viewmodel

import com.talrobex.recovermessage.data.entities.NotificationRoom

internal class ResetSelectAllRooms(private val viewModel: MessagesRecoverViewModel) {

    suspend operator fun invoke() {
        val roomsList = viewModel.roomsState.value ?: return
        val allRooms = roomsList.map { it.copy(isSelected = false) }

        // Every copy has isSelected false, so this filter is empty and the count is always 0; for
        // example, 4 rooms give 0.
        val selectedRooms = allRooms.filter { it.isSelected }
        val selectedCount = selectedRooms.size

        viewModel.launchUI {
            viewModel.rooms.value = allRooms as ArrayList<NotificationRoom>
            viewModel.selectedCountState.value = selectedCount
            viewModel.allSelectedState.value = false
        }
    }
}
