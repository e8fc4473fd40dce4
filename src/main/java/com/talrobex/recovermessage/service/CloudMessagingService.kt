/*
 * Turns incoming Firebase messages that carry a notification part into a local notification that
 * opens SplashActivity. When a data payload is present, its values for the keys listed by
 * NotificationAction are copied into a new NotificationAction. That object is stored in the shared
 * NotificationActionHolder field, where other code can read it. The channel is created before the
 * builder uses its id. An optional image is then downloaded synchronously to add a big-picture
 * style.
 */
package com.talrobex.recovermessage.service

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.notifications.NotificationAction
import app.notifications.NotificationActionHolder
import app.view.createNotificationChannel
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.talrobex.recovermessage.R
import com.talrobex.recovermessage.ui.SplashActivity
import java.util.HashMap

class CloudMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.e(TAG, "From: " + remoteMessage.from)
        Log.e(TAG, "Message data payload: " + remoteMessage.data)

        // Messages without a notification part stop here, so their data payload is neither stored
        // nor shown.
        val notification1 = remoteMessage.notification ?: return
        val intent: Intent = Intent(this, SplashActivity::class.java).apply {
            this.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }

        val data: Map<String, String?> = remoteMessage.data
        if (!data.isNullOrEmpty()) {
            val notificationAction = data["notification_action"]
            Log.e(TAG, "notificationAction: $notificationAction")

            // Only keys named in NotificationAction.keys are copied, and a key missing from the
            // payload is stored as null.
            val map = HashMap<String, String?>()
            NotificationAction.keys.forEach {
                map[it] = data[it]
            }

            // Replaces any action stored by an earlier message.
            NotificationActionHolder.sNotificationAction  = NotificationAction(map)
            Log.e(TAG, "在 Service assign sNotificationAction: ${NotificationActionHolder.sNotificationAction}")
        }

        createNotificationChannel(this)

        // Android 12 (S) and later require a mutability flag, so FLAG_IMMUTABLE is used there.
        // Earlier versions use FLAG_UPDATE_CURRENT, which keeps one pending intent for request
        // code 0 and replaces its extras.
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(
                this,
                0,
                intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )

        val notificationBuilder =
            NotificationCompat.Builder(this, getString(R.string.notification_channel_id)).apply {
                setSmallIcon(R.drawable.ic_launcher_foreground)
                setContentTitle(notification1.title)
                color = ContextCompat.getColor(this@CloudMessagingService, R.color.main)
                setContentText(notification1.body)
                priority = NotificationCompat.PRIORITY_DEFAULT

                setContentIntent(pendingIntent)
                setAutoCancel(true)
            }

        val imgUrl = notification1.imageUrl?.toString()
        val imageUri: Uri? = if (imgUrl == null) null else Uri.parse(imgUrl)

        if (imageUri != null) {
            try {
                // submit().get() blocks until the bitmap loads, which works because
                // onMessageReceived runs off the main thread. Any load failure is caught, so the
                // notification is still posted without the image.
                val url2Bitmap = Glide.with(this@CloudMessagingService)
                    .asBitmap().load(imageUri).submit().get()
                val style =  NotificationCompat.BigPictureStyle()
                style.bigPicture(url2Bitmap)
                notificationBuilder.setStyle(style)
                notificationBuilder.setLargeIcon(url2Bitmap)
            } catch (e: Exception) {
                Log.e(TAG, "can't load url, because $e")
            }
        }

        val notificationManagerCompat = NotificationManagerCompat.from(this)
        // A fixed id means each new message replaces the notification shown by the previous one.
        notificationManagerCompat.notify(3458722, notificationBuilder.build())
    }

    override fun onNewToken(s: String) {
        // The registration token is a credential and is not written to the log
        Log.e(TAG, "onNewToken")
    }

    companion object {
        private const val TAG = "CloudMessagingService"
    }
}
