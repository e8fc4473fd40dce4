/*
 * Watches notifications posted on the device and records messages from apps the user has enabled
 * into the history repository. Each posted notification starts a coroutine on the service's
 * single-lane scope and runs under the mutex. There it is filtered, its large icon is written to
 * app storage as a JPEG, the message is saved, a refresh broadcast is sent and the history is
 * trimmed. On Android N and later, a messaging-style message may then raise the app's own reminder
 * notification. That reminder is switched and throttled by remote config, and the time it was last
 * shown is kept in the "pref_settings" preferences.
 */
package com.talrobex.recovermessage.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.util.Base64
import android.util.Log
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import ads.Analytics
import com.google.gson.Gson
import com.talrobex.recovermessage.MessageRecoverApplication
import com.talrobex.recovermessage.R
import com.talrobex.recovermessage.data.entities.MessageNotificationConfig
import com.talrobex.recovermessage.ui.SplashActivity
import kotlinx.coroutines.launch
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.android.ext.android.inject
import parser.NotificationType
import parser.ParsedNotification
import app.notifications.MessengerApps
import app.prefs.CachedSharedPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.ads2.NotiHistoryRepository
import app.view.createNotificationChannel
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class NotiSaverService : NotificationListenerService() {

    /**
     * SupervisorJob keeps one failed notification's coroutine from cancelling the scope for later
     * ones. The job is cancelled in onDestroy, which stops any work still running.
     * Notifications are handled one after another, in the order Android hands them over: the
     * single lane starts them in that order, and the lock keeps each one's suspended database work
     * from interleaving with the next.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO.limitedParallelism(1) + job)
    private val lock = Mutex()

    /**
     * Koin resolves the repository on first access, which happens inside the coroutine rather than
     * on the binder thread.
     */
    private val repository by inject<NotiHistoryRepository>()

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    /**
     * Returns at once and does all the work in the scope, so a null notification is only dropped
     * inside the coroutine.
     */
    override fun onNotificationPosted(notification: StatusBarNotification?) {
        scope.launch { lock.withLock {
            val sbn = notification ?: return@launch
            val packageName = sbn.packageName
            // The enabled list is read before any filtering, so even dropped notifications cost
            // one repository query.
            val list = repository.getEnableAppList()
            val applicationContext = applicationContext
            val currentAuthority = applicationContext.packageName
            // The app's own reminder carries a "package_name" extra, added in the builder below,
            // so seeing it posted here logs a show event. It then faces the same enabled-list
            // filter as any other app.
            if (packageName == currentAuthority) {
                sbn.notification?.extras?.getString("package_name")?.let { pkgName ->
                    val bundle = Bundle().apply {
                        putString(
                            "package_name",
                            pkgName,
                        )
                    }
                    Analytics.instance.logEvent("message_notification_show", bundle)
                }
            }
            // Only packages present in the enabled list go on; an empty list drops everything.
            if (!list.any { it.packageName == packageName }) {
                return@launch
            }
            val entity = ParsedNotification(sbn)

            val notification = sbn.notification ?: return@launch

            val finalTitle = entity.title
            val finalContent = entity.text
            val finalTitleStr = finalTitle.toString()

            // Notification.getLargeIcon exists from API 23, so older devices never store an icon.
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                notification.getLargeIcon()
            } else {
                null
            }

            // If the icon cannot be loaded into a drawable, no file is written and the path stays
            // null.
            val bitmap = result?.loadDrawable(this@NotiSaverService)
            var filePath: File? = null

            if (bitmap != null) {
                val iconDir = File(filesDir, "notification_message_icon_dir")
                iconDir.mkdirs()
                // The file name is the title in URL-safe Base64 without line breaks, so a '/' in a
                // title cannot become a path separator. For example, "Ann" gives "QW5u.jpg".
                // Messages with the same title overwrite one icon file.
                val fileName = Base64.encodeToString(finalTitleStr.toByteArray(), Base64.NO_WRAP or Base64.URL_SAFE) + ".jpg"
                filePath = File(iconDir, fileName)

                if (bitmap is BitmapDrawable) {
                    val b = bitmap.bitmap
                    try {
                        // The use block closes the stream even if compress throws; only
                        // IOException is caught here.
                        BufferedOutputStream(FileOutputStream(filePath)).use { os ->
                            b.compress(Bitmap.CompressFormat.JPEG, 100, os)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        // No icon file was written, so the message keeps no path to one.
                        filePath = null
                    }
                } else {
                    // Only a bitmap drawable is written, so any other icon keeps no path either.
                    filePath = null
                }
            }

            val postTime = entity.postTime
            val style = entity.style

            // Gson returns null for an empty config string, which falls back to the defaults.
            // Malformed JSON throws, is reported, and also falls back.
            val config = try {
                val config = FirebaseRemoteConfig.getInstance().getString("message_notification_config")
                Gson().fromJson(config, MessageNotificationConfig::class.java) ?: MessageNotificationConfig()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                MessageNotificationConfig()
            }


            var accept = false

            // A message needs both a non-blank title and non-blank text to be saved.
            if (finalContent.isBlank() || finalTitle.isBlank()) {
                return@launch
            }

            // For the WhatsApp apps, skip inbox-style summaries and titles that are an app's own name
            MessengerApps.whatsApps.forEach { pair -> if (pair.second == packageName) accept = true }
            // accept is true only when the sender matches the second value of some pair. For those
            // senders, inbox summaries and titles equal to a pair's first value are treated as
            // non-messages.
            if (accept) {
                if (style == NotificationType.INBOX) {
                    return@launch
                }
                if (MessengerApps.whatsApps.any { it.first == finalTitleStr }) {
                    return@launch
                }
            }


            Log.e(TAG, "time: $postTime, title: $finalTitle, text: $finalContent")

            // An empty string stands for "no icon" in the saved record.
            val filePathStr = filePath?.absolutePath ?: ""
            repository.saveNotificationMessage(packageName, postTime, finalTitle.toString(), finalContent.toString(), filePathStr)
            // Tells an open messages list (MainActivity's receiver) to refresh.
            sendBroadcast(Intent("com.talrobex.recovermessage.save_noti_msg").setPackage(currentAuthority))

            // Trimming is launched as its own coroutine and not awaited, so it can overlap the
            // next notification's handling.
            trimNotificationHistory()

            // send notification
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Only messaging-style notifications can lead to a reminder; all other styles stop
                // here after saving.
                if (style != NotificationType.MESSAGING) {
                    return@launch
                }

                val lastTime = CachedSharedPreferences.getInstance("pref_settings").getLong("key_message_notification_show_time", 0L)
                // The interval is in hours. With an interval of 24 and a last show at 1,000,000
                // ms, a reminder needs now > 1,000,000 + 86,400,000 = 87,400,000. A stored 0 means
                // none was ever shown.
                if (!config.isDisable && (lastTime == 0L || System.currentTimeMillis() > lastTime + config.interval * 3600000L)) {
                    createNotificationChannel(this@NotiSaverService)
                    val intent = Intent(this@NotiSaverService, SplashActivity::class.java)
                    intent.putExtra("notification_action", "select_app")
                    intent.putExtra("package_name", packageName)
                    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so a newer
                    // reminder's package replaces the extras of any earlier one still shown.
                    val pendingIntent = PendingIntent.getActivity(
                        MessageRecoverApplication.instance,
                        0,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )

                    val builder = NotificationCompat.Builder(this@NotiSaverService, getString(R.string.notification_channel_id))
                    builder.setSmallIcon(R.drawable.ic_launcher_foreground_large)

                    val bitmap = AppCompatResources.getDrawable(this@NotiSaverService, R.drawable.ic_launcher)?.toBitmap()

                    builder.setLargeIcon(bitmap)
                    builder.setContentTitle(config.title)
                    builder.setColor(ContextCompat.getColor(this@NotiSaverService, R.color.main))
                    builder.setContentText(config.content)
                    builder.setPriority(Notification.PRIORITY_MAX)
                    builder.setDefaults(Notification.DEFAULT_ALL)
                    builder.setContentIntent(pendingIntent)
                    // These extras are what the own-package branch above reads when this reminder
                    // comes back through the listener.
                    builder.addExtras(Bundle().also { bundle ->
                        bundle.putString("notification_action", "select_app")
                        bundle.putString("package_name", packageName)
                    })
                    builder.setAutoCancel(true)
                    val notification = builder.build()

                    // The id is the current time cut to an Int, so reminders normally get distinct
                    // ids and do not replace each other.
                    NotificationManagerCompat.from(this@NotiSaverService).notify(System.currentTimeMillis().toInt(), notification)
                    Analytics.instance.logEvent(
                        "message_notification_send",
                        Bundle().apply {
                            putString("package_name", packageName)
                            // Records whether the user allows this app's notifications at send
                            // time, since a blocked reminder is still counted as sent.
                            putBoolean("is_notification_enable", (applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager).areNotificationsEnabled())
                        }
                    )

                    // The timestamp is stored only after posting, and the next throttle check
                    // compares against it.
                    val time = System.currentTimeMillis()
                    val editor = CachedSharedPreferences.getInstance("pref_settings").editor
                    editor.putValue("key_message_notification_show_time", time)
                    editor.apply()
                }
            }
        } }
    }

    /**
     * Runs on the main dispatcher in the service scope, so cancelling the job in onDestroy also
     * stops a pending trim.
     */
    private fun trimNotificationHistory() {
        scope.launch(Dispatchers.Main) {
            repository.trimHistory()
        }
    }

    companion object {
        const val STATE_IDLE = 0
        private val TAG = NotiSaverService::class.java.simpleName
    }
}
