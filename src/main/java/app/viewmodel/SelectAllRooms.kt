/*
 * Marks every room selected, then publishes that list with its selected count and allSelected set
 * to true.
 */
package app.viewmodel

import com.talrobex.recovermessage.data.entities.NotificationRoom

internal class SelectAllRooms(private val viewModel: MessagesRecoverViewModel) {

    suspend operator fun invoke() {
        val roomsList = viewModel.roomsState.value ?: return
        val allRooms = roomsList.map { it.copy(isSelected = true) }
        // Every copy is selected, so the count equals the list size; for example, 5 rooms give 5.
        val filteredRooms = allRooms.filter { it.isSelected }
        val selectedCount = filteredRooms.size

        viewModel.launchUI {
            viewModel.rooms.value = allRooms as ArrayList<NotificationRoom>
            viewModel.selectedCountState.value = selectedCount
            viewModel.allSelectedState.value = true
        }
    }
}
