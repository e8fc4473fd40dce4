/*
 * Seeds one monitored app with 102 messages over three days and opens their room from the messages
 * page. It then checks how NotificationRoomFragment pages and heads them. DATE items carry a day's
 * start in datetime and no entity. The first load holds today and yesterday: 101 messages plus two
 * headers make 103 items. Scrolling to the top adds the day three days ago with its header, making
 * 105. Back then returns to the list and resumes the messages page.
 */
package com.talrobex.recovermessage

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.guide.MessagesRecoverFragment
import app.view.startOfDay
import com.talrobex.recovermessage.data.entities.NotificationMessage
import com.talrobex.recovermessage.ui.MainActivity
import com.talrobex.recovermessage.ui.fragment.NotificationRoomFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 7: a room's messages under date headers, older days on scrolling up, back. */
@RunWith(RobolectricTestRunner::class)
class ReadRoomJobTest : JobTest() {
    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86 400 000.
     */
    private val day = 24 * 60 * 60 * 1000L

    // The list is newest first in a reversed layout: top to bottom is the list reversed.
    private fun topToBottom(room: NotificationRoomFragment) = room.adapter.currentList.asReversed()

    /**
     * Texts of the given view id in the rows currently laid out, in child order; rows without that
     * view are skipped.
     */
    private fun shown(list: RecyclerView, id: Int) = (0 until list.childCount)
        .mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    @Test
    fun roomShowsDaysInOrderUnderHeadersAndLoadsTheOlderDayOnce() {
        grantNotificationAccess()
        // Every seeded time is an offset from today's day start, so messages land on fixed
        // calendar days whatever the clock reads.
        val today = startOfDay(System.currentTimeMillis())
        monitor("com.whatsapp" to "WhatsApp")
        runBlocking {
            // Oldest first, as the listener saves them: one message three days ago, 100 yesterday, one just after midnight.
            repository.saveNotificationMessage("com.whatsapp", today - 3 * day + 1_000, "Bob", "old", "")
            // y1 to y100 fall 1 to 100 seconds after yesterday's start, so their time order is the
            // order of i.
            for (i in 1..100) repository.saveNotificationMessage("com.whatsapp", today - day + i * 1_000L, "Bob", "y$i", "")
            // One millisecond after midnight, which is why its time is shown as 12:00 AM.
            repository.saveNotificationMessage("com.whatsapp", today + 1, "Bob", "now", "")
        }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = runUntil("the messages page") { page<MessagesRecoverFragment>(main) }
        // Every message has the sender Bob, so the first row is the single room whose title is
        // checked below.
        val row = runUntil("the room row") { page.binding.rvList.getChildAt(0) }
        row.findViewById<View>(R.id.item_container)!!.performClick()
        val navHost = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val room = runUntil("the room screen") {
            navHost.childFragmentManager.fragments.filterIsInstance<NotificationRoomFragment>().firstOrNull()?.takeIf { it.view != null }
        }
        val list = room.requireView().findViewById<RecyclerView>(R.id.rv_message)!!
        assertEquals("Bob", room.requireView().findViewById<TextView>(R.id.tv_title)!!.text.toString())
        // The main screen's pages go behind the room with it: the messages page is no longer resumed.
        assertEquals(Lifecycle.State.CREATED, page.lifecycle.currentState)

        // First page: yesterday and today (the page stops once it holds 100 messages), each under its header.
        runUntil("the first page") { room.adapter.currentList.size == 103 }
        var items = topToBottom(room)
        assertEquals(NotificationMessage.Type.DATE, items.first().type)
        // A header's datetime is its day's start: yesterday's header holds today - day.
        assertEquals(today - day, items.first().datetime)
        // Indices 1 to 100 are yesterday's messages in ascending time, y1 to y100.
        assertEquals((1..100).map { "y$it" }, items.subList(1, 101).map { it.entity!!.text })
        assertEquals(listOf(NotificationMessage.Type.DATE, NotificationMessage.Type.MESSAGE), items.takeLast(2).map { it.type })
        // Index 101 is today's header: 0 is yesterday's header, 1 to 100 its messages, and 102 the
        // "now" message.
        assertEquals(today, items[101].datetime)
        // The bottom of the screen: today's header and the message time in 12-hour form.
        runUntil("the bottom rows") { shown(list, R.id.tv_date).isNotEmpty() }
        assertEquals(app.getString(R.string.messages_date_today), shown(list, R.id.tv_date).first())
        // The first shown tv_time belongs to today's message at 00:00:00.001, written on a 12-hour
        // clock.
        assertEquals("12:00 AM", shown(list, R.id.tv_time).first())

        // Scrolling up to the oldest loaded row loads the day before, once.
        list.smoothScrollToPosition(room.adapter.itemCount - 1)
        // 105 = 103 + the message from three days ago + its header.
        runUntil("the older day") { room.adapter.currentList.size == 105 }
        // Two more seconds of looper time give any repeated load a chance to run; the size check
        // that follows shows the day was added only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        items = topToBottom(room)
        assertEquals(105, items.size)
        // Only three headers: the day two days ago has no messages and so gets none.
        assertEquals(listOf(today - 3 * day, today - day, today), items.filter { it.type == NotificationMessage.Type.DATE }.map { it.datetime })
        assertEquals(listOf("old") + (1..100).map { "y$it" } + "now", items.mapNotNull { it.entity?.text })
        assertEquals(NotificationMessage.Type.DATE, items.first().type)

        room.requireView().findViewById<View>(R.id.iv_back)!!.performClick()
        runUntil("back on the list") { navHost.childFragmentManager.fragments.none { it is NotificationRoomFragment } }
        // The page is looked up again on each try, so the wait ends only once it exists and is
        // resumed.
        runUntil("the messages page resumed") { page<MessagesRecoverFragment>(main)?.isResumed }
    }
}
