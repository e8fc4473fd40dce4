/*
 * Removes one room's stored messages and then its room entry.
 */
package app.viewmodel

import com.talrobex.recovermessage.data.entities.NotificationRoom

internal class DeleteRoom(
    private val viewModel: MessagesRecoverViewModel,
    private val room: NotificationRoom
) {

    suspend operator fun invoke() {
        // Both deletes match on this title, not on the room object itself.
        val roomTitle = room.entity.title
        viewModel.repository.database.notificationMessageDao().deleteByTitle(roomTitle)
        viewModel.repository.database.roomDao().deleteByTitle(roomTitle)
    }
}
