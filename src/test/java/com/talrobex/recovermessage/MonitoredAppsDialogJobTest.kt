/*
 * Covers the monitored-apps dialog, opened through "add" in the messages page's app popup.
 * Unticking an app asks first and, on yes, deletes that app's rooms and messages right away; Done
 * then saves the remaining list and closes the dialog. Both apps are installed as launcher apps so
 * the dialog lists them, and monitored so they start ticked.
 */
package com.talrobex.recovermessage

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.SelectEnableAppDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/** Job 8: unticking a monitored app deletes its saved data; done saves the monitored list. */
@RunWith(RobolectricTestRunner::class)
class MonitoredAppsDialogJobTest : JobTest() {
    /**
     * Null while no laid-out row has that label, which keeps runUntil waiting.
     */
    private fun appRow(list: RecyclerView, label: String) = (0 until list.childCount).map { list.getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(R.id.tv_whatsapp)!!.text.toString() == label }

    @Test
    fun untickingAnAppDeletesItsMessagesAndDoneSavesTheList() {
        grantNotificationAccess()
        installLauncherApp("com.whatsapp", "WhatsApp")
        installLauncherApp("org.telegram.messenger", "Telegram")
        monitor("com.whatsapp" to "WhatsApp", "org.telegram.messenger" to "Telegram")
        runBlocking {
            repository.saveNotificationMessage("com.whatsapp", 1_000L, "Bob", "hi", "")
            repository.saveNotificationMessage("com.whatsapp", 2_000L, "Carol", "hey", "")
            repository.saveNotificationMessage("org.telegram.messenger", 3_000L, "Alice", "hello", "")
        }

        val page = openMessagesPage()
        // The two rooms of the first monitored app show that the page has loaded.
        runUntil("the list") { page.binding.rvList.childCount == 2 }
        // "Add" in the app popup opens the monitored-apps dialog.
        page.binding.clSelectedWhatsappName.performClick()
        val add = runUntil("the app popup") { page.popupWindow?.takeIf { it.isShowing }?.contentView?.findViewById<View>(R.id.v_add) }
        add.performClick()
        val dialog = runUntil("the monitored-apps dialog") {
            // The binding is non-null only once the dialog's view exists.
            page.childFragmentManager.fragments.filterIsInstance<SelectEnableAppDialog>().firstOrNull()?.binding
        }
        val whatsApp = runUntil("the WhatsApp row") { appRow(dialog.rvList, "WhatsApp") }
        // Ticked because the app is in the monitored list saved above.
        assertTrue(whatsApp.findViewById<View>(R.id.iv_check_box)!!.isSelected)

        // Untick asks first; yes deletes that app's messages and rooms.
        whatsApp.findViewById<View>(R.id.v_whatsapp)!!.performClick()
        // The confirmation is a platform AlertDialog, found through the Robolectric shadow.
        val confirm = runUntil("the confirmation") { ShadowAlertDialog.getLatestAlertDialog() as AlertDialog? }
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The data goes on confirmation, before Done is tapped.
        runUntil("WhatsApp's rooms gone") { runBlocking { repository.database.roomDao().getByPackageName("com.whatsapp").isEmpty() } }
        runBlocking {
            for (title in listOf("Bob", "Carol")) {
                assertTrue(repository.database.notificationMessageDao().getByPackageAndTitleInRange("com.whatsapp", title, 0, Long.MAX_VALUE).isEmpty())
            }
            assertEquals(listOf("Alice"), repository.database.roomDao().getByPackageName("org.telegram.messenger").map { it.title })
        }
        // The row turns unticked only after the confirmed deletion.
        runUntil("the row unticked") { appRow(dialog.rvList, "WhatsApp")?.findViewById<View>(R.id.iv_check_box)?.isSelected == false }

        // Done saves the monitored list and closes the dialog.
        dialog.tvDone.performClick()
        runUntil("the saved list") {
            // Only the app still ticked is saved.
            runBlocking { repository.getEnableAppList().map { it.packageName } } == listOf("org.telegram.messenger")
        }
        // Done also removes the dialog fragment.
        runUntil("the dialog closed") { page.childFragmentManager.fragments.none { it is SelectEnableAppDialog } }
    }
}
