/*
 * Zero-argument callback that closes the notification room screen through the fragment's
 * NavController. If notification_room is not on the back stack, popBackStack returns false and
 * nothing is popped.
 */
package app.guide

import androidx.navigation.fragment.findNavController
import com.talrobex.recovermessage.R
import com.talrobex.recovermessage.ui.fragment.NotificationRoomFragment

class CloseNotificationRoomAction(private val fragment: NotificationRoomFragment) : () -> Unit {
    override fun invoke() {
        // Inclusive pop removes notification_room itself, returning to the destination beneath it.
        fragment.findNavController().popBackStack(R.id.notification_room, true)
    }
}
