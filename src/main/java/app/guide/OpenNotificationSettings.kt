/*
 * Starts the system notification listener settings screen from the fragment, where notification
 * access is granted.
 */
package app.guide

import android.content.Intent
import android.provider.Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS

/**
 * Opens the notification listener settings screen.
 */
class OpenNotificationSettings(val fragment: MessagesRecoverFragment) : () -> Unit {

    override fun invoke() {
        fragment.startActivity(Intent(ACTION_NOTIFICATION_LISTENER_SETTINGS))
    }

}
