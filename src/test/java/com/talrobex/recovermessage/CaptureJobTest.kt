/*
 * Drives the notification listener service directly: each test builds it through Robolectric,
 * feeds it StatusBarNotification objects made by post, then polls the app's Room database and the
 * shadowed NotificationManager through runUntil, because saving and reminding finish on other
 * threads. The packages passed to monitor decide which notifications are saved. Counting the app's
 * own posted notifications checks that one reminder appears per interval. One test restarts Koin
 * and the application to check the reminder title after a fresh start, and another checks that an
 * open messages list refreshes when a message arrives.
 */
package com.talrobex.recovermessage

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import android.os.Process
import android.service.notification.StatusBarNotification
import android.util.Base64
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import app.guide.MessagesRecoverFragment
import com.talrobex.recovermessage.service.NotiSaverService
import com.talrobex.recovermessage.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Job 4: NotiSaverService saves the notifications of the monitored apps. */
@RunWith(RobolectricTestRunner::class)
class CaptureJobTest : JobTest() {
    /**
     * Read anew on each access, so runUntil lambdas see reminders posted after the first read; it
     * lists every notification this app has posted, which in these tests means the reminders.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /**
     * Builds a notification as a chat app would, with an 8×8 large icon so the service has a
     * bitmap to store as the chat's icon, and hands it straight to onNotificationPosted; the
     * package serves as both package and op package, the id is 1, and time becomes the post time,
     * defaulting to now.
     */
    private fun post(service: NotiSaverService, pkg: String, title: String, text: String, style: NotificationCompat.Style,
                     time: Long = System.currentTimeMillis()) {
        val notification: Notification = NotificationCompat.Builder(app, "chat")
            .setSmallIcon(android.R.drawable.sym_def_app_icon)
            .setContentTitle(title)
            .setContentText(text)
            .setLargeIcon(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
            .setStyle(style)
            .build()
        service.onNotificationPosted(StatusBarNotification(pkg, pkg, 1, null, 0, 0, notification, Process.myUserHandle(), null, time))
    }

    /**
     * A messaging style holding one message whose sender has the given name; the last assertion of
     * skipsWhatsAppSummariesAndItsOwnTitle relies on only this style leading to a reminder.
     */
    private fun chat(sender: String, text: String): NotificationCompat.Style {
        val person = Person.Builder().setName(sender).build()
        return NotificationCompat.MessagingStyle(person).addMessage(text, System.currentTimeMillis(), person)
    }

    @Test
    fun savesMonitoredAppsOnlyAndRemindsOncePerInterval() {
        monitor("com.whatsapp" to "WhatsApp")
        // A lambda so that each call queries the database again; runBlocking bridges the
        // suspending DAO call into the polling loop.
        val rooms = { pkg: String -> runBlocking { repository.database.roomDao().getByPackageName(pkg) } }
        val service = Robolectric.buildService(NotiSaverService::class.java).create().get()

        // Only the other package was passed to monitor, so this post must leave no room, which is
        // checked further down.
        post(service, "org.telegram.messenger", "Alice", "not monitored", chat("Alice", "not monitored"))
        post(service, "com.whatsapp", "Bob", "see you at 8", chat("Bob", "see you at 8"))
        // Waits for both effects together: the monitored chat's room row and exactly one reminder.
        runUntil("Bob's room and the reminder") { rooms("com.whatsapp").isNotEmpty() && notifications.size == 1 }

        val room = rooms("com.whatsapp").single()
        assertEquals("Bob", room.title)
        assertEquals("see you at 8", room.text)
        val messages = runBlocking {
            repository.database.notificationMessageDao().getByPackageAndTitleInRange("com.whatsapp", "Bob", 0L, Long.MAX_VALUE)
        }
        assertEquals(listOf("see you at 8"), messages.map { it.text })
        // Expected icon path: the title's bytes in URL-safe Base64 without line breaks, plus
        // ".jpg", under notification_message_icon_dir in filesDir; the room's imageFilePath must
        // equal this absolute path.
        val icon = { title: String -> File(app.filesDir, "notification_message_icon_dir/" + Base64.encodeToString(title.toByteArray(), Base64.NO_WRAP or Base64.URL_SAFE) + ".jpg") }
        assertTrue(icon("Bob").exists())
        assertEquals(icon("Bob").absolutePath, room.imageFilePath)
        assertTrue(rooms("org.telegram.messenger").isEmpty())
        val reminder = notifications.single()
        // The reminder carries the action and the package as extras, the same keys LaunchJobTest
        // puts on the splash intent.
        assertEquals("select_app", reminder.extras.getString("notification_action"))
        assertEquals("com.whatsapp", reminder.extras.getString("package_name"))

        // A second message within the interval is saved but posts no second reminder. Its title's
        // standard Base64 ("Wm/Dqw==") holds a '/', and its icon is still kept.
        post(service, "com.whatsapp", "Zoë", "ok", chat("Zoë", "ok"))
        runUntil("Zoë's room") { rooms("com.whatsapp").size == 2 }
        assertEquals(icon("Zoë").absolutePath, rooms("com.whatsapp").single { it.title == "Zoë" }.imageFilePath)
        assertTrue(icon("Zoë").exists())
        // Plays the main looper 500 ms further, so a reminder the service queued with a delay up
        // to that long would be counted before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(1, notifications.size)
    }

    @Test
    fun aBurstIsHandledInOrderWithOneReminder() {
        monitor("com.whatsapp" to "WhatsApp")
        val service = Robolectric.buildService(NotiSaverService::class.java).create().get()
        // Chat c, message i is posted at start + 10c + i: chat 3's sixth message at start + 36, so
        // with i at most 6 no two posts share a time and the chats never interleave.
        val start = System.currentTimeMillis()
        // Eight chats in turn, six messages each a millisecond apart, as when a phone comes back online.
        for (c in 1..8) for (i in 1..6) post(service, "com.whatsapp", "chat $c", "burst $i", chat("chat $c", "burst $i"), start + c * 10 + i)
        val saved = {
            runBlocking { repository.database.notificationMessageDao().getByPackageAndTitleInRange("com.whatsapp", "chat 8", 0L, Long.MAX_VALUE) }.size
        }
        // Waits only for the last chat to have its six messages; the assertions below then check
        // all eight rooms.
        runUntil("the last chat's messages") { saved() == 6 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        val rooms = runBlocking { repository.database.roomDao().getByPackageName("com.whatsapp") }.sortedBy { it.title }
        // Each room must end on its sixth message and that message's time, e.g. "chat 1: burst 6
        // at start + 16"; a message handled out of order would leave an older text or time on the
        // room.
        assertEquals((1..8).map { "chat $it: burst 6 at ${start + it * 10 + 6}" }, rooms.map { "${it.title}: ${it.text} at ${it.postTime}" })
        assertEquals(1, notifications.size)
    }

    @Test
    fun aNewProcessRemindsWithTheRemoteConfigTheLastSplashHad() {
        monitor("com.whatsapp" to "WhatsApp")
        // Android ends the process and binds the listener in a new one, where no splash runs.
        val reminderInANewProcess = {
            (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
            stopKoin()
            app.onCreate()
            post(Robolectric.buildService(NotiSaverService::class.java).create().get(), "com.whatsapp", "Bob", "hi", chat("Bob", "hi"))
            runUntil("the reminder") { notifications.singleOrNull() }.extras.getString(Notification.EXTRA_TITLE)
        }

        // Without a server, the defaults that the splash set.
        launchFromSplash()
        // reminderInANewProcess clears earlier reminders, stops Koin and reruns
        // Application.onCreate, then posts one message from a new service and returns the single
        // reminder's title; with no config file this is the default title.
        assertEquals("New messages saved", reminderInANewProcess())

        // The message_notification_config value is itself a JSON string nested in the outer
        // object; the splash on the next line must run again for the new title and interval to
        // reach the reminder.
        File(app.filesDir, "remote_config.json").writeText(JSONObject().put("message_notification_config",
            JSONObject().put("title", "Server title").put("interval", 0).toString()).toString())
        launchFromSplash()
        assertEquals("Server title", reminderInANewProcess())
    }

    @Test
    fun skipsWhatsAppSummariesAndItsOwnTitle() {
        monitor("com.whatsapp" to "WhatsApp")
        val service = Robolectric.buildService(NotiSaverService::class.java).create().get()

        // An inbox-style summary of several messages; it must not become a room.
        post(service, "com.whatsapp", "Bob", "2 new messages", NotificationCompat.InboxStyle().addLine("hi").addLine("there"))
        // Its title is the app label given to monitor, so this one must be skipped too.
        post(service, "com.whatsapp", "WhatsApp", "Checking for new messages", NotificationCompat.BigTextStyle())
        // Same style as the previous post, so only the title tells the two apart.
        post(service, "com.whatsapp", "Dan", "hello", NotificationCompat.BigTextStyle().bigText("hello"))
        runUntil("Dan's room") { runBlocking { repository.database.roomDao().getByPackageName("com.whatsapp") }.isNotEmpty() }
        // Once the saved room appears, waits 300 ms of wall time so a late room from a skipped
        // post would also show before the titles are read.
        Thread.sleep(300)

        val titles = runBlocking { repository.database.roomDao().getByPackageName("com.whatsapp") }.map { it.title }
        assertEquals(listOf("Dan"), titles)
        // Only messaging-style notifications lead to a reminder.
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun anOpenMessagesListShowsTheNewMessage() {
        // The messages page is only reached with notification access granted.
        grantNotificationAccess()
        monitor("com.whatsapp" to "WhatsApp")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = { page<MessagesRecoverFragment>(main) }
        // Waits for loading to end, so the empty list is the loaded result and not a state before
        // loading.
        runUntil("the empty list") { list()?.recoverViewModel?.loadingState?.value == false }
        assertTrue(list()!!.adapter.currentList.isEmpty())

        post(Robolectric.buildService(NotiSaverService::class.java).create().get(), "com.whatsapp", "Bob", "hi", chat("Bob", "hi"))
        // The open list picks up the new room without any user action.
        runUntil("Bob in the open list") { list()!!.adapter.currentList.map { it.entity.title } == listOf("Bob") }
    }
}
