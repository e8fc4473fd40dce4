/*
 * Tests MainActivity's messages page against rooms saved directly through the repository for two
 * monitored apps. The helpers read the RecyclerView's laid-out children rather than the adapter,
 * so the checks see what is on screen; switchTo opens the app popup and picks an app by its shown
 * label. The single test checks room order, switching between apps, entering selection with a long
 * press, and deleting the selected rooms with their messages while other apps' data stays.
 */
package com.talrobex.recovermessage

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.CommonDialog
import app.guide.MessagesRecoverFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 5 and 6: the rooms of the selected app, switching app, selecting and deleting rooms. */
@RunWith(RobolectricTestRunner::class)
class MessagesListJobTest : JobTest() {
    /**
     * Only laid-out children, so rows scrolled out of view are missing; the lists here are short
     * enough to fit.
     */
    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    private fun titles(list: RecyclerView) = rows(list).map { it.findViewById<TextView>(R.id.tv_title)!!.text.toString() }

    /**
     * Throws NoSuchElementException when no visible row has that title.
     */
    private fun row(list: RecyclerView, title: String) = rows(list).first {
        it.findViewById<TextView>(R.id.tv_title)!!.text.toString() == title
    }.findViewById<View>(R.id.item_container)!!

    private fun switchTo(page: MessagesRecoverFragment, appName: String) {
        Thread.sleep(600) // taps on one view count once per 500 ms of wall time
        page.binding.clSelectedWhatsappName.performClick()
        val popupList = runUntil("the app popup") {
            // The popup is ready once its list shows two rows, one for each monitored app.
            page.popupWindow?.takeIf { it.isShowing }?.contentView?.findViewById<RecyclerView>(R.id.rv_list)?.takeIf { it.childCount == 2 }
        }
        rows(popupList).first { it.findViewById<TextView>(R.id.tv_whatsapp)!!.text.toString() == appName }
            .findViewById<View>(R.id.v_whatsapp)!!.performClick()
    }

    @Test
    fun listShowsTheSelectedAppsRoomsSwitchesAppAndDeletesSelectedRooms() {
        grantNotificationAccess()
        monitor("com.whatsapp" to "WhatsApp", "org.telegram.messenger" to "Telegram")
        runBlocking {
            // The title saved twice has times 3,000 and then 2,500; either one sorts its room
            // ahead of 2,000 and 1,000.
            repository.saveNotificationMessage("com.whatsapp", 1_000L, "Bob", "hi", "")
            repository.saveNotificationMessage("com.whatsapp", 3_000L, "Carol", "hey", "")
            repository.saveNotificationMessage("com.whatsapp", 2_000L, "Dave", "yo", "")
            repository.saveNotificationMessage("com.whatsapp", 2_500L, "Carol", "still there?", "")
            repository.saveNotificationMessage("org.telegram.messenger", 4_000L, "Alice", "hello", "")
        }

        val page = openMessagesPage()
        val list = page.binding.rvList
        // The first monitored app is selected; its rooms newest first.
        runUntil("WhatsApp's rooms") { titles(list) == listOf("Carol", "Dave", "Bob") }

        switchTo(page, "Telegram")
        runUntil("Telegram's rooms") { titles(list) == listOf("Alice") }
        switchTo(page, "WhatsApp")
        runUntil("WhatsApp's rooms again") { titles(list) == listOf("Carol", "Dave", "Bob") }

        // A long press enters selection, a tap adds a room, the counter follows.
        row(list, "Carol").performLongClick()
        runUntil("selection mode") { page.binding.clDeleteFunction.visibility == View.VISIBLE }
        row(list, "Bob").performClick()
        // The counter ends with the count: 2 is the long-pressed row plus the tapped one.
        runUntil("two selected") { page.binding.tvCheckedCounter.text.toString().endsWith("2") }

        page.binding.ivDelete.performClick()
        // The confirmation is picked out by its title text among any other CommonDialogs in the
        // fragment manager.
        val confirm = runUntil("the delete confirmation") {
            page.childFragmentManager.fragments.filterIsInstance<CommonDialog>().firstOrNull {
                it.view?.findViewById<TextView>(R.id.tv_title)?.text == app.getString(R.string.delete_message_dialog_title)
            }
        }
        confirm.requireView().findViewById<View>(R.id.tv_positive)!!.performClick()

        // Deleting a room also deletes its messages, and the other app's room stays.
        runUntil("the list without the deleted rooms") { titles(list) == listOf("Dave") }
        runBlocking {
            assertEquals(listOf("Dave"), repository.database.roomDao().getByPackageName("com.whatsapp").map { it.title })
            for (title in listOf("Carol", "Bob")) {
                assertTrue(repository.database.notificationMessageDao().getByPackageAndTitleInRange("com.whatsapp", title, 0, Long.MAX_VALUE).isEmpty())
            }
            assertEquals(1, repository.database.notificationMessageDao().getByPackageAndTitleInRange("com.whatsapp", "Dave", 0, Long.MAX_VALUE).size)
            assertEquals(listOf("Alice"), repository.database.roomDao().getByPackageName("org.telegram.messenger").map { it.title })
        }
        // Selection mode ends once the deletion is done.
        assertEquals(View.GONE, page.binding.clDeleteFunction.visibility)
    }
}
