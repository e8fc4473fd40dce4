/*
 * Always selects the tapped room by running SelectRoomAction through launchDataLoad; unlike
 * MessageRoomClickHandler, it ignores the screen state and the index.
 */
package app.guide

import app.viewmodel.SelectRoomAction
import com.talrobex.recovermessage.data.entities.NotificationRoom

/**
 * Handler for room selection.
 */
class RoomSelectionHandler(val fragment: MessagesRecoverFragment) : (NotificationRoom, Int) -> Unit {

    override fun invoke(room: NotificationRoom, index: Int) {
        val recoverViewModel = fragment.recoverViewModel
        recoverViewModel.launchDataLoad { SelectRoomAction(room, recoverViewModel)() }
    }

}
