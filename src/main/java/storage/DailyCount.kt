/*
 * Reads and writes one (time, count) Pair per placement under "key_<placement>_ad_count", e.g.
 * "key_display_notification_room_interstitial_ad_count".
 */
package storage

import app.prefs.CachedSharedPreferences

// The number of ads of a placement shown on one day, kept as a (time, count) pair in "pref_settings" the way
// AppOpenAdManager keeps "key_app_open_ad_count". With nothing stored this reads (now, 0).
@Suppress("UNCHECKED_CAST")
fun getDailyCount(placement: String): Pair<Long, Int> =
    CachedSharedPreferences.getInstance("pref_settings")
        .getSerializable("key_${placement}_ad_count", Pair(System.currentTimeMillis(), 0)) as Pair<Long, Int>

/**
 * Each save stamps the count with the current time, replacing the stored time as well as the
 * count.
 */
fun saveDailyCount(placement: String, count: Int) {
    CachedSharedPreferences.getInstance("pref_settings").editor.apply {
        putValue("key_${placement}_ad_count", Pair(System.currentTimeMillis(), count))
        apply()
    }
}
