/*
 * Observer that hands each room list to the adapter. When the list is non-empty, it also logs a
 * has_notification_room analytics event carrying the selected package name. The event is throttled
 * by a timestamp kept in the pref_settings preferences.
 */
package app.guide

import ads.Analytics
import android.os.Bundle
import app.prefs.CachedSharedPreferences
import com.talrobex.recovermessage.data.entities.NotificationRoom

class ObserveNotificationRoomsLambda(private val owner: MessagesRecoverFragment) : (List<NotificationRoom>) -> Unit {
    override fun invoke(rooms: List<NotificationRoom>) {
        owner.adapter.submitList(rooms)
        val now = System.currentTimeMillis()
        // A missing timestamp reads as 0, so the first non-empty list always reports; the
        // timestamp is written only when the event is logged.
        val duration = now - CachedSharedPreferences.getInstance("pref_settings").getLong("messages_recover_report_has_notification_room_time_millis", 0L)
        // report at most once a day
        if (rooms.isNotEmpty() && duration > 86400000L) {
            val bundle = Bundle()
            bundle.putString("name", owner.recoverViewModel.selectedWhatsAppState.value?.packageName)
            Analytics.instance.logEvent("has_notification_room", bundle)
            val editor = CachedSharedPreferences.getInstance("pref_settings").editor
            editor.putLong("messages_recover_report_has_notification_room_time_millis", now)
            editor.apply()
        }
    }
}
