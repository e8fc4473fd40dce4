package app.guide

import ads.Analytics
import android.os.Bundle
import app.prefs.CachedSharedPreferences
import com.talrobex.recovermessage.data.entities.WhatsAppInfoEntity

class ObserveNotificationRoomsLambda(private val owner: MessagesRecoverFragment) : (List<WhatsAppInfoEntity>) -> Unit {
    override fun invoke(rooms: List<WhatsAppInfoEntity>) {
        // The list is shown before the report check runs, even when empty.
        owner.roomAdapter.submitList(rooms)
        val now = System.currentTimeMillis()
        // An unset timestamp reads as 0, so the first non-empty list always reports; 86400000 ms
        // is 24 hours.
        val duration = now - CachedSharedPreferences.of("pref_settings").getLong("messages_recover_report_has_notification_room_time_millis", 0L)
        // report at most once a day
        if (rooms.isNotEmpty() && duration > 86400000L) {
            val bundle = Bundle()
            bundle.putString("name", owner.recoverViewModel.whatsAppInfo.value?.packageName)
            Analytics.logEvent("has_notification_room", bundle)
            val editor = CachedSharedPreferences.of("pref_settings").editor
            // Time is recorded only after a report, so empty lists never postpone one.
            editor.putLong("messages_recover_report_has_notification_room_time_millis", now)
            editor.apply()
        }
    }
}
