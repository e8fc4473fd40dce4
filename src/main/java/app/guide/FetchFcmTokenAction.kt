/*
 * Asks Firebase Cloud Messaging for this install's registration token asynchronously and hands the
 * finished task to a ClipboardCopyListener built around the settings fragment.
 */
package app.guide

import clipboard.ClipboardCopyListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

internal class FetchFcmTokenAction(
    private val fragment: SettingsFragment
) : () -> Unit {
    override fun invoke() {
        val tokenTask: Task<String> = FirebaseMessaging.getInstance().token

        tokenTask.addOnCompleteListener(ClipboardCopyListener(fragment))
    }
}
