/*
 * Drives the messages page of MainActivity from its no-permission state through the permission
 * dialog. The settings banner opens MessagesRecoverPermissionDialog. Its select step opens
 * SelectEnableAppDialog, and its enable step closes the dialog and leaves a recorded start of the
 * notification-listener settings. Both dialogs are looked up among the page's child fragments, not
 * the activity's. Each click is followed by a runUntil condition on views or fragments rather than
 * a fixed pause.
 */
package com.talrobex.recovermessage

import android.provider.Settings
import android.view.View
import android.widget.TextView
import app.dialog.MessagesRecoverPermissionDialog
import app.dialog.SelectEnableAppDialog
import app.guide.MessagesRecoverFragment
import com.talrobex.recovermessage.databinding.PermissionDialogBinding
import com.talrobex.recovermessage.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 9: without notification access the list offers the permission dialog; select apps, then enable. */
@RunWith(RobolectricTestRunner::class)
class PermissionDialogJobTest : JobTest() {
    @Test
    fun permissionDialogSelectsAppsThenOpensListenerSettings() {
        // Gives the monitored-apps dialog a WhatsApp entry, so there is a row to find and tick
        // further down.
        installLauncherApp("com.whatsapp", "WhatsApp")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = runUntil("the messages page") { page<MessagesRecoverFragment>(main) }
        // Waits for the banner shown while notification access is off; its inner vSettings view is
        // the click target.
        runUntil("the no-permission state") { page.binding.vSettings.root.visibility == View.VISIBLE }

        page.binding.vSettings.vSettings.performClick()
        val dialog = runUntil("the permission dialog") {
            // The dialog's root view is bound with PermissionDialogBinding so its steps can be
            // read as typed fields.
            page.childFragmentManager.fragments.filterIsInstance<MessagesRecoverPermissionDialog>().firstOrNull()?.view
        }.let { PermissionDialogBinding.bind(it) }
        // Access is off and no app is monitored: both steps offer "enable".
        runUntil("the enable step open") { dialog.vEnable.isEnabled && dialog.tvEnable.text == app.getString(R.string.enable) }
        // The label is turned into a String because TextView.text is a CharSequence, and
        // assertEquals compares with equals.
        assertEquals(app.getString(R.string.enable), dialog.tvSelect.text.toString())

        // "Select apps" opens the monitored-apps dialog; ticking WhatsApp and done marks the step done.
        dialog.vSelect.performClick()
        val select = runUntil("the monitored-apps dialog") {
            page.childFragmentManager.fragments.filterIsInstance<SelectEnableAppDialog>().firstOrNull()?.binding
        }
        // Only rows the RecyclerView has laid out are scanned, so the WhatsApp row must be an
        // attached child, not just an adapter item.
        val row = runUntil("the WhatsApp row") {
            (0 until select.rvList.childCount).map { select.rvList.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tv_whatsapp)!!.text.toString() == "WhatsApp" }
        }
        row.findViewById<View>(R.id.v_whatsapp)!!.performClick()
        // The selected state of iv_check_box is the tick the test waits for before pressing done.
        runUntil("WhatsApp ticked") { row.findViewById<View>(R.id.iv_check_box)!!.isSelected }
        select.tvDone.performClick()
        runUntil("the select step done") { dialog.tvSelect.text == app.getString(R.string.done) }
        // Done also dismisses the monitored-apps dialog, so no SelectEnableAppDialog is left among
        // the page's child fragments.
        assertTrue(page.childFragmentManager.fragments.none { it is SelectEnableAppDialog })

        // "Enable" closes the dialog and opens the notification-listener settings.
        dialog.vEnable.performClick()
        runUntil("the permission dialog closed") { page.childFragmentManager.fragments.none { it is MessagesRecoverPermissionDialog } }
        // Robolectric records the activity start instead of performing it, so the settings intent
        // is read back from the activity's shadow.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(main).nextStartedActivity?.action)
    }
}
