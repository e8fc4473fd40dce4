/*
 * A suspend call that returns early, changing nothing, when no room list is loaded yet. Otherwise
 * it builds the new list and count first, then publishes all four values together through
 * launchUI.
 */
package app.viewmodel

import com.talrobex.recovermessage.data.entities.NotificationRoom

/**
 * Toggles one room's selection and puts the list into selection mode, with the selected count
 * and whether every room is now selected.
 */
internal class SelectRoomAction(
    private val room: NotificationRoom,
    private val viewModel: MessagesRecoverViewModel
) {

    suspend operator fun invoke() {
        val roomsList = viewModel.roomsState.value ?: return
        // Rooms are matched by entity equality, so only the tapped room flips. Example: with three
        // rooms and one selected, tapping an unselected room gives a count of 2 and allSelected
        // false.
        val newRooms = roomsList.map { if (it.entity == room.entity) it.copy(isSelected = !it.isSelected) else it }
        val selectedCount = newRooms.count { it.isSelected }

        viewModel.launchUI {
            viewModel.rooms.value = newRooms
            viewModel.selectedCountState.value = selectedCount
            viewModel.allSelectedState.value = selectedCount == newRooms.size
            viewModel.screenState.value = MessagesRecoverViewModel.ScreenState.SELECT_ROOM
        }
    }
}
