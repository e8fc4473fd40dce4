package app.viewmodel

import android.os.Bundle
import ads.Analytics

internal class DeleteSelectedRooms(private val viewModel: MessagesRecoverViewModel) {

    suspend operator fun invoke() {
        val roomsList = viewModel.roomsState.value ?: return
        val selectedRooms = roomsList.filter { it.isSelected }

        // With nothing selected there is no deletion, no analytics event and no refresh.
        if (selectedRooms.isEmpty()) return

        // A partial selection deletes the rooms one by one before the refresh below; selecting all deletes by
        // the first room's package.
        if (roomsList.size != selectedRooms.size) {
            selectedRooms.forEach { room ->
                run {
                    DeleteRoom(viewModel, room).invoke()
                }
            }
        } else {
            // Every room is selected: clear everything stored for the app's package at once
            val packageName = roomsList.first().entity.packageName
            viewModel.repository.database.notificationMessageDao().deleteByPackageName(packageName)
            viewModel.repository.database.roomDao().deleteByPackageName(packageName)
        }

        // Example: 2 of 5 rooms selected logs delete_room_count 2 and total_room_count 5.
        val bundle: Bundle = Bundle()
        bundle.putInt("delete_room_count", selectedRooms.size)
        bundle.putInt("total_room_count", roomsList.size)
        Analytics.instance.logEvent("click_message_room_delete", bundle)

        viewModel.launchUI {
            viewModel.screenState.value = MessagesRecoverViewModel.ScreenState.LIST
            viewModel.refresh()
        }
    }
}
