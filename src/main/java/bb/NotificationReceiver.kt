/*
 * Holds one MessagesRecoverViewModel. Every broadcast it receives, whatever the intent carries,
 * triggers viewModel.refresh. By default onReceive runs on the main thread.
 */
package bb

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.viewmodel.MessagesRecoverViewModel

/**
 * Refreshes the messages list when NotiSaverService reports a saved notification
 * ("com.talrobex.recovermessage.save_noti_msg").
 */
class NotificationReceiver(private val viewModel: MessagesRecoverViewModel) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        viewModel.refresh()
    }
}
