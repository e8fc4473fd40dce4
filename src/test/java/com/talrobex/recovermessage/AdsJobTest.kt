/*
 * Robolectric tests of the room interstitial's pacing and of the cold-start app open ad. Each ad
 * test writes an ad_config into remote_config.json in the app's files directory, calls
 * fetchAndActivate, starts MainActivity and drives shouldShowAd, idling the main looper so posted
 * work finishes before the asserts. The analytics event lists are cleared before each test, so the
 * event checks see only that test's events.
 */
package com.talrobex.recovermessage

import android.os.Looper
import ads.AdRewardResult
import app.adcore.AppOpenAd
import app.prefs.CachedSharedPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.talrobex.recovermessage.ui.GuideActivity
import com.talrobex.recovermessage.ui.MainActivity
import com.flurry.android.FlurryAgent
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.getDailyCount
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AdsJobTest : JobTest() {
    private val placement = "display_notification_room_interstitial"

    @Before
    fun setUp() {
        FirebaseAnalytics.events.clear()
        FlurryAgent.events.clear()
    }

    /** Serves the room interstitial's config (interval 1) from the Remote Config server, then starts MainActivity. */
    private fun startWithRoomAd(isFirstTimeShown: Boolean, dailyShowLimit: Int, showCount: Int): MainActivity {
        // Interval and aggressive_interval are 1 with zero delay times, so each test varies only
        // is_first_time_shown, daily_show_limit and the show counts.
        val showCondition = JSONObject().put("is_disable", false).put("is_first_time_shown", isFirstTimeShown)
            .put("interval", 1).put("delay_time", 0).put("aggressive_interval", 1).put("aggressive_delay_time", 0)
            .put("daily_show_limit", dailyShowLimit)
        val adConfig = JSONObject().put("placement", placement).put("ad_type", "interstitial")
            .put("show_condition", showCondition).put("show_count", showCount).put("aggressive_show_count", showCount)
            .put("ad_unit_ids", org.json.JSONArray().put(JSONObject().put("id", "unit-1").put("src_type", "admob")))
        File(app.filesDir, "remote_config.json")
            .writeText(JSONObject().put("ad_config", org.json.JSONArray().put(adConfig).toString()).toString())
        FirebaseRemoteConfig.getInstance().fetchAndActivate()

        // MainActivity preloads the room interstitial and shows what AdViewModel emits.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun trigger(activity: MainActivity): Boolean {
        Thread.sleep(2) // AdViewModel counts a trigger only after time has passed since the last show
        val result = activity.viewModel.shouldShowAd(placement)
        shadowOf(Looper.getMainLooper()).idle()
        return result
    }

    @Test
    fun interval1ShowsEverySecondTriggerUpToTheDailyLimit() {
        val activity = startWithRoomAd(isFirstTimeShown = true, dailyShowLimit = 2, showCount = 1)
        val shown = ArrayList<AppOpenAd>()
        activity.viewModel.adEventsLive.observeForever { shown.add(it) }
        // The expected pattern: the first trigger shows because is_first_time_shown is true,
        // interval 1 skips one trigger after each show, and triggers four to six return false once
        // two shows reach daily_show_limit 2.
        assertEquals(listOf(true, false, true, false, false, false), List(6) { trigger(activity) })
        assertEquals(2, shown.size)
        // No emitted ad may still report isShowing once the looper has idled.
        assertTrue(shown.none { it.isShowing })
        assertEquals(2, getDailyCount(placement).second)

        // A count kept from an earlier day no longer limits.
        CachedSharedPreferences.getInstance("pref_settings").editor.apply {
            // Backdates the stored pair by exactly 24 hours and keeps count 2, the limit, so a
            // show on the next trigger proves the earlier day's count is not applied.
            putValue("key_${placement}_ad_count", Pair(System.currentTimeMillis() - 24 * 60 * 60 * 1000L, 2))
            apply()
        }
        assertTrue(trigger(activity))
        assertEquals(3, shown.size)
    }

    @Test
    fun aSkippedFirstTimeRewardsWithoutAnAd() {
        // show_count 2: a shown ad chains into a second one, but the skipped first time shows none.
        val activity = startWithRoomAd(isFirstTimeShown = false, dailyShowLimit = 0, showCount = 2)
        val shown = ArrayList<AppOpenAd>()
        activity.viewModel.adEventsLive.observeForever { shown.add(it) }
        val rewards = ArrayList<AdRewardResult>()
        activity.viewModel.rewardEventsLive.observeForever { rewards.add(it) }

        assertTrue(trigger(activity))
        assertEquals(0, shown.size)
        // The trigger still returns true and yields one reward with isRewarded true although no ad
        // was emitted, and the daily count rises to 1, so a limit of 0 does not block it.
        assertEquals(listOf(true), rewards.map { it.isRewarded })
        assertEquals(1, getDailyCount(placement).second)
    }

    @Test
    fun coldStartShowsTheAppOpenAdAndGoesOn() {
        val next = launchFromSplash()
        assertEquals(GuideActivity::class.java.name, next.component?.className)
        // The fallback Pair(0L, 0) makes a missing entry read as count 0, so the assert fails
        // unless a show was counted.
        val (_, count) = CachedSharedPreferences.getInstance("pref_settings")
            .getSerializable("key_app_open_ad_count", Pair(0L, 0)) as Pair<*, *>
        assertEquals(1, count)
        // The same event name must reach both analytics recorders.
        assertTrue(FirebaseAnalytics.events.any { it.first == "show_app_open_ad_cold_start" })
        assertTrue(FlurryAgent.events.any { it.first == "show_app_open_ad_cold_start" })
    }
}
