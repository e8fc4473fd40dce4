/*
 * Leaves selection mode: it clears every room's selected flag, then publishes that list, returns
 * the screen to LIST and refreshes.
 */
package app.viewmodel

import com.talrobex.recovermessage.data.entities.NotificationRoom

internal class CancelSelectRoomStatus(private val viewModel: MessagesRecoverViewModel) {

    suspend operator fun invoke() {
        // Does nothing while no room list is loaded.
        val roomsList = viewModel.roomsState.value ?: return
        val unselectedRooms =
            roomsList.map { it.copy(isSelected = false) } as ArrayList<NotificationRoom>
        viewModel.launchUI {
            viewModel.rooms.value = unselectedRooms
            viewModel.screenState.value = MessagesRecoverViewModel.ScreenState.LIST
            viewModel.refresh()
        }
    }
}
