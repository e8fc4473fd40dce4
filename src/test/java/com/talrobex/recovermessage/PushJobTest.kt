/*
 * Checks the push path end to end. CloudMessagingService, built as a Robolectric service, receives
 * a data message with a select_app action and a package name. It posts one notification and leaves
 * the action in NotificationActionHolder. Opening the messages page then consumes the action and
 * switches the list to that package. With two monitored apps holding one saved message each, the
 * switch shows because only Telegram's room, Alice, remains.
 */
package com.talrobex.recovermessage

import android.app.NotificationManager
import android.content.Context
import app.notifications.NotificationActionHolder
import app.prefs.CachedSharedPreferences
import com.google.firebase.messaging.RemoteMessage
import com.talrobex.recovermessage.service.CloudMessagingService
import com.talrobex.recovermessage.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 14: a push keeps its action, and MainActivity runs it when it starts. */
@RunWith(RobolectricTestRunner::class)
class PushJobTest : JobTest() {
    @Test
    fun selectAppPushOpensTheListOfThatApp() {
        grantNotificationAccess()
        monitor("com.whatsapp" to "WhatsApp", "org.telegram.messenger" to "Telegram")
        runBlocking {
            repository.saveNotificationMessage("com.whatsapp", 1_000L, "Bob", "hi", "")
            repository.saveNotificationMessage("org.telegram.messenger", 2_000L, "Alice", "hello", "")
        }

        val push = Robolectric.buildService(CloudMessagingService::class.java).create().get()
        push.onMessageReceived(RemoteMessage("sender",
            mapOf("notification_action" to "select_app", "package_name" to "org.telegram.messenger"),
            RemoteMessage.Notification("Telegram", "New messages saved", null)))
        assertEquals(1, shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.size)
        assertNotNull(NotificationActionHolder.sNotificationAction)

        val list = openMessagesPage()
        // The room title is its sender, so a list of just "Alice" means WhatsApp's room with Bob
        // was filtered out.
        runUntil("Telegram's rooms") { list.adapter.currentList.map { it.entity.title } == listOf("Alice") }
        // The holder is emptied once the action has been applied, so a later start of MainActivity
        // does not run it again.
        assertNull(NotificationActionHolder.sNotificationAction)
        // The chosen package is persisted in pref_settings under this key whatever app it names.
        assertEquals("org.telegram.messenger",
            CachedSharedPreferences.getInstance("pref_settings").getString("messages_recover_whatsapp_package_name", ""))
    }
}
