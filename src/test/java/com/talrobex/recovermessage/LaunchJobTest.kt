/*
 * Tests the splash screen's routing. launchFromSplash plays the user and the system around
 * SplashActivity until it starts an activity with a component, which the tests compare with
 * GuideActivity or MainActivity. The route depends on key_has_user_passed_guide in pref_settings,
 * and a reminder's extras end up in NotificationActionHolder. The update dialog depends on
 * update_app_info in remote_config.json and on the last show time kept in pref_settings. Other
 * tests call launchFromSplash to create the state a splash leaves behind.
 */
package com.talrobex.recovermessage

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import app.dialog.UpdateAppDialog
import app.notifications.NotificationActionHolder
import app.prefs.CachedSharedPreferences
import com.talrobex.recovermessage.ui.GuideActivity
import com.talrobex.recovermessage.ui.MainActivity
import com.talrobex.recovermessage.ui.SplashActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import java.io.File
import java.time.Duration

/**
 * Starts the splash and plays the host: runs the main looper, answers the storage permission request
 * (granted), and returns the intent of the next screen. [onDialog] sees each update dialog that appears.
 */
internal fun launchFromSplash(intent: Intent? = null, onDialog: (UpdateAppDialog) -> Unit = { fail("no update dialog expected") }): Intent {
    // setup takes the splash through create, start and resume.
    val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    val shadow = shadowOf(splash)
    var answered: ShadowActivity.PermissionsRequest? = null
    var dialog: UpdateAppDialog? = null
    // Twenty seconds of wall time; each pass advances the looper 50 ms and sleeps 20 ms.
    val deadline = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // The permission request itself starts the system's permission screen (no component): not the next screen.
        shadow.nextStartedActivity?.takeIf { it.component != null }?.let { return it }
        (splash.supportFragmentManager.findFragmentByTag(UpdateAppDialog::class.java.name) as UpdateAppDialog?)
            ?.takeIf { it !== dialog }?.let { dialog = it; onDialog(it) }
        // Each permission request is answered once, all granted, through the activity's own result
        // callback as the system would call it.
        val request = shadow.lastRequestedPermission
        if (request != null && request !== answered) {
            answered = request
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        }
        // Gives background threads real time between looper passes.
        Thread.sleep(20)
    }
    throw AssertionError("the splash did not move on")
}

/** Job 1/2: the splash from the LAUNCHER start to the next screen, with the update prompt on the way. */
@RunWith(RobolectricTestRunner::class)
class LaunchJobTest : JobTest() {
    @Test
    fun firstLaunchReachesTheGuide() {
        val next = launchFromSplash()
        assertEquals(GuideActivity::class.java.name, next.component?.className)
    }

    @Test
    fun withTheGuidePassedItReachesMainWithThePendingAction() {
        // Marks the guide as passed before the splash runs, so it routes to MainActivity.
        CachedSharedPreferences.getInstance("pref_settings").editor.putBoolean("key_has_user_passed_guide", true)
        // The extras a reminder notification carries, as CaptureJobTest reads them off the
        // reminder.
        val fromNotification = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            .putExtra("notification_action", "select_app").putExtra("package_name", "com.whatsapp")

        val next = launchFromSplash(fromNotification)

        assertEquals(MainActivity::class.java.name, next.component?.className)
        val action = NotificationActionHolder.sNotificationAction
        assertNotNull(action)
        // The splash copied both extras into the holder for the next screen.
        assertEquals("select_app", action!!.values["notification_action"])
        assertEquals("com.whatsapp", action.values["package_name"])
    }

    @Test
    fun recommendedUpdateShowsOnceADayAndSkipGoesOn() {
        // The update info goes into remote_config.json as a JSON string inside the update_app_info
        // field.
        val info = JSONObject().put("recommend_version_code", 10007).put("force_version_code", 10006)
            .put("gp_url", "https://play.google.com/store/apps/details?id=com.talrobex.recovermessage")
            .put("update_info", "New features").put("more_info", "")
        File(RuntimeEnvironment.getApplication().filesDir, "remote_config.json")
            .writeText(JSONObject().put("update_app_info", info.toString()).toString())

        var shown = 0
        // Counts each dialog shown, checks that a tap on its root view leaves it showing, then
        // taps skip so the splash goes on.
        val skip: (UpdateAppDialog) -> Unit = {
            shown++
            // A tap on the dim background leaves the update dialog up.
            it.requireView().performClick()
            assertTrue(it.dialog!!.isShowing)
            it.requireView().findViewById<android.view.View>(R.id.v_skip)!!.performClick()
        }
        assertEquals(GuideActivity::class.java.name, launchFromSplash(onDialog = skip).component?.className)
        assertEquals(1, shown)

        // The same day the recommended dialog stays away.
        assertEquals(GuideActivity::class.java.name, launchFromSplash().component?.className)

        // The next day it is back.
        val prefs = CachedSharedPreferences.getInstance("pref_settings")
        // Moves the stored show time back 24 hours (86,400,000 ms), so the splash sees a day gone
        // since the dialog last showed.
        prefs.editor.putLong("key_update_app_dialog_show_time",
            prefs.getLong("key_update_app_dialog_show_time", 0L) - 24 * 60 * 60 * 1000L)
        assertEquals(GuideActivity::class.java.name, launchFromSplash(onDialog = skip).component?.className)
        assertEquals(2, shown)
    }
}
