/*
 * Leaves the splash screen, guarded by moving the status from 1 to 3. Users who have passed the
 * guide go to the main screen with the interstitial flag and any notification action; all others
 * go to the guide. It then sets goingToMain and finishes the splash activity.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.talrobex.recovermessage.ui.GuideActivity
import com.talrobex.recovermessage.ui.MainActivity
import com.talrobex.recovermessage.ui.SplashActivity
import app.notifications.NotificationAction
import app.notifications.NotificationActionHolder
import app.prefs.CachedSharedPreferences
import app.view.getClassTag
import java.util.HashMap

internal class SplashNavigateCallback(val activity: SplashActivity) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean): Unit {
        val viewModel = activity.viewModel2

        // With any other status, for example 2 while an ad is showing, the call does nothing. A
        // second call after a success is also ignored unless the status returns to 1.
        if (viewModel.compareAndSetStatus(1, 3)) {
            activity.lazyService.value.skipNextResume = true

            val prefs = CachedSharedPreferences.getInstance("pref_settings")
            // A missing preference counts as not passed, so with no stored value the user goes to
            // the guide.
            val next = if (prefs.getBoolean("key_has_user_passed_guide", false)) {
                val bundle = Bundle().apply {
                    putBoolean("show_app_open_interstitial", activity.showAppOpenInterstitial)
                }
                // Only a launch intent that carries notification_action replaces the holder's
                // value; otherwise the value is left as it was.
                if (activity.intent.hasExtra("notification_action")) {
                    val intent = activity.intent
                    val map = HashMap<String, String?>()
                    // 從 intent 取出通知動作的各個 extra
                    for (i in 0 until 5) {
                        val key = NotificationAction.keys[i]
                        map[key] = intent.getStringExtra(key)
                    }
                    NotificationActionHolder.sNotificationAction = NotificationAction(map)
                    Log.e(bundle.getClassTag(), "在 splash 頁 assign sNotificationAction: ${NotificationActionHolder.sNotificationAction}")
                }
                Intent(activity, MainActivity::class.java).apply {
                    putExtras(bundle)
                }
            } else Intent(activity, GuideActivity::class.java)

            // The next screen is started before finish, so the task is not left without an
            // activity in between.
            activity.startActivity(next)
            activity.goingToMain = true
            activity.finish()
        }
    }
}
