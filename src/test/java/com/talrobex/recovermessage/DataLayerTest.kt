/*
 * Tests the repository and the preference store without any screen: messages saved through
 * saveNotificationMessage are read back through the room and message DAOs, and
 * CachedSharedPreferences is checked to persist values so that a cleared instance cache reads them
 * again. Each test inherits JobTest's reset before it and the Koin stop after it.
 */
package com.talrobex.recovermessage

import app.prefs.CachedSharedPreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/**
 * The data layer as the app wires it: MessageRecoverApplication (started by Robolectric from the
 * manifest) builds the Koin graph, the repository saves through the Room DAOs.
 */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest : JobTest() {
    @Test
    fun twoMessagesOfOneChatGiveOneRoomAndBothMessages() = runBlocking {

        // The first save has an empty icon path; the room ends with the second save's path.
        repository.saveNotificationMessage("com.whatsapp", 1_000L, "Bob", "hi", "")
        repository.saveNotificationMessage("com.whatsapp", 2_000L, "Bob", "are you there?", "/icons/Qm9i.jpg")

        val rooms = repository.database.roomDao().getByPackageName("com.whatsapp")
        assertEquals(1, rooms.size)
        val room = rooms[0]
        assertEquals("Bob", room.title)
        // The room shows the latest message and keeps the time the chat started.
        assertEquals("are you there?", room.text)
        assertEquals(2_000L, room.postTime)
        assertEquals(1_000L, room.createTime)
        assertEquals("/icons/Qm9i.jpg", room.imageFilePath)

        // Querying from createTime to postTime, 1,000 to 2,000 here, returns both messages, so
        // both bounds are included; they come back oldest first.
        val messages = repository.database.notificationMessageDao()
            .getByPackageAndTitleInRange("com.whatsapp", "Bob", room.createTime, room.postTime)
        assertEquals(listOf("hi", "are you there?"), messages.map { it.text })
        assertEquals(listOf(1_000L, 2_000L), messages.map { it.postTime })
    }

    @Test
    fun oneChatTitleInTwoAppsKeepsARoomInEach() = runBlocking {

        // Rooms are keyed by package and title together: the same title under two packages yields
        // two rooms, each with its own text.
        repository.saveNotificationMessage("com.whatsapp", 1_000L, "Mom", "dinner?", "")
        repository.saveNotificationMessage("org.telegram.messenger", 2_000L, "Mom", "call me", "")

        val roomDao = repository.database.roomDao()
        assertEquals(listOf("dinner?"), roomDao.getByPackageName("com.whatsapp").map { it.text })
        assertEquals(listOf("call me"), roomDao.getByPackageName("org.telegram.messenger").map { it.text })
    }

    @Test
    fun aPreferenceAndItsRemovalSurviveANewInstance() {
        val prefs = CachedSharedPreferences.getInstance("pref_language")
        prefs.edit().putString("key_language", "es").apply()
        // The write runs on the preferences' single writer thread: wait for it, then drop the
        // in-memory copy as a new process would start without it.
        CachedSharedPreferences.executor.submit {}.get()
        CachedSharedPreferences.instances.clear()

        // The value is read back after the cache was cleared, so it came from storage; "en" is
        // only the fallback.
        assertEquals("es", CachedSharedPreferences.getInstance("pref_language").getString("key_language", "en"))

        // A null string removes the key, and that is written too.
        CachedSharedPreferences.getInstance("pref_language").edit().putString("key_language", null).apply()
        CachedSharedPreferences.executor.submit {}.get(5, TimeUnit.SECONDS)
        CachedSharedPreferences.instances.clear()
        // After the removal was written, only the fallback comes back.
        assertEquals("en", CachedSharedPreferences.getInstance("pref_language").getString("key_language", "en"))
    }
}
