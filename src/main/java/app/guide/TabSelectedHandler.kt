/*
 * On each tab selection it logs two analytics events. On the first selection only, it also shows
 * the rate-app dialog and records this in the "pref_settings" preferences.
 */
package app.guide

import android.os.Bundle
import ads.Analytics
import app.prefs.CachedSharedPreferences
import com.talrobex.recovermessage.ui.fragment.MainFragment

class TabSelectedHandler(val fragment: MainFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val appName = fragment.viewModel.nameForIndex(position)
        val bundle = Bundle().apply {
            putString("name", appName)
        }
        Analytics.instance.logEvent("main_tab", bundle)
        // The position's name is looked up again and mapped to a per-tab event. For example,
        // "settings" gives main_tab_settings, and any unlisted name gives main_tab_unknown.
        Analytics.instance.logEvent(
            when (fragment.viewModel.nameForIndex(position)) {
                "messages_recover" -> "main_tab_messages_recover"
                "settings" -> "main_tab_settings"
                else -> "main_tab_unknown"
            },
            null
        )
        val sp = CachedSharedPreferences.getInstance("pref_settings")
        if (!sp.getBoolean("key_has_join_question_dialog", false)) {
            // The rate dialog is shown once: on the first tab selection, then the flag keeps it away.
            ShowRateAppDialogAction(fragment)(Unit)
            // The flag is set only after ShowRateAppDialogAction returns, so if that action
            // throws, the flag stays unset and the dialog is tried again next time.
            val editor = CachedSharedPreferences.getInstance("pref_settings").editor
            editor.putBoolean("key_has_join_question_dialog", true)
            editor.apply()
        }
    }
}
