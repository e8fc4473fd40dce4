/*
 * Handles a tap on a message room according to the recover screen's current state. In
 * room-selection mode it selects the room through the view model. Otherwise it asks about an
 * interstitial ad, opens the room's screen and logs the click.
 */
package app.guide

import ads.Analytics
import androidx.navigation.fragment.findNavController
import com.talrobex.recovermessage.ui.fragment.MainFragmentDirections
import app.view.navigateIfOnMain
import app.viewmodel.MessagesRecoverViewModel
import app.viewmodel.SelectRoomAction
import com.talrobex.recovermessage.data.entities.NotificationRoom

/**
 * Handler for clicking on a message room item.
 */
class MessageRoomClickHandler(val fragment: MessagesRecoverFragment) : (NotificationRoom, Int) -> Unit {

    override fun invoke(room: NotificationRoom, index: Int) {
        val recoverViewModel = fragment.recoverViewModel
        // A null state value does not match SELECT_ROOM, so the tap takes the navigation branch.
        if (recoverViewModel.screenStateLive.value ==  MessagesRecoverViewModel.ScreenState.SELECT_ROOM) {
            recoverViewModel.launchDataLoad { SelectRoomAction(room, recoverViewModel)() }
        } else {
            fragment.appViewModel.shouldShowAd("display_notification_room_interstitial")
            val navController = fragment.findNavController()
            navController.navigateIfOnMain(MainFragmentDirections.mainDestToNotificationRoom(room.entity))
            Analytics.instance.logEvent("click_message_room", null)
        }
    }

}
