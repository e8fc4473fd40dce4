// Stand-in for Firebase Cloud Messaging (written from this app's calls only): the registration token is made once
// and kept in the app's SharedPreferences; no message server here, so a message reaches FirebaseMessagingService
// only from a caller that builds a RemoteMessage.
package com.google.firebase.messaging

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.IBinder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.component
import java.util.UUID

class FirebaseMessaging private constructor(private val context: Context) {
    /**
     * Already complete and never fails, unlike the real task, which fetches the token in the
     * background.
     */
    val token: Task<String>
        get() {
            val prefs = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
            val token = prefs.getString("token", null) ?: UUID.randomUUID().toString().also {
                prefs.edit().putString("token", it).apply()
            }
            return Tasks.forResult(token)
        }

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseMessaging = FirebaseApp.getInstance().component { FirebaseMessaging(it) }
    }
}

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}

class RemoteMessage(
    val from: String?,
    val data: Map<String, String>,
    val notification: Notification?
) {
    class Notification(val title: String?, val body: String?, val imageUrl: Uri?)
}
