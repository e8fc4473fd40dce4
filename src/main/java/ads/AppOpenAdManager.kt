/*
 * Manages app-open ads against the lifecycle of the main activity. An ad is preloaded when
 * MainActivity starts and shown when it resumes, if canShowAd allows. Dismissing the ad clears it
 * and starts the next load. A resume coming back from an AdMob or Audience Network ad screen is
 * skipped, so closing one ad does not trigger another. Daily show counts are kept in preferences
 * as a (timestamp, count) pair.
 */
package ads

import android.app.Activity
import app.prefs.CachedSharedPreferences
import app.ui3.ActivityTracker
import app.view.isSameDay
import com.facebook.ads.AudienceNetworkActivity
import com.google.android.gms.ads.AdActivity
import com.talrobex.recovermessage.ui.MainActivity

class AppOpenAdManager(private val adRepository: app.ads2.AdRepository) :
    ActivityTracker() {
    private var appOpenAd: app.ads.AppOpenAdLoader? = null
    private var isLoading = false
    private var isShowing = false
    private var lastShownTime = 0L
    var skipNextResume = false

    /**
     * An ad can be shown only if one is loaded and lastShownTime, which is set when loading
     * finishes, is under 14,400,000 ms (4 hours) old. A daily limit of 0 means no limit. For
     * example, with a limit of 3 and a stored pair (yesterday, 5), showCount counts as 0 and the
     * ad is allowed.
     */
    fun canShowAd(): Boolean {
        val config = adRepository.getAdConfig("app_open")
        if (config != null) {
            val countData = CachedSharedPreferences.getInstance("pref_settings").getSerializable(
                "key_app_open_ad_count", Pair(System.currentTimeMillis(), 0)
            ) as Pair<Long, Int>
            var showCount = 0
            if (countData.first.isSameDay()) showCount = countData.second

            return appOpenAd != null && System.currentTimeMillis() - lastShownTime < 4 * 60 * 60 * 1000 && (showCount < config.showCondition.dailyShowLimit || config.showCondition.dailyShowLimit == 0)
        } else {
            return appOpenAd != null && System.currentTimeMillis() - lastShownTime < 4 * 60 * 60 * 1000
        }
    }

    /**
     * Stores the current time with the new count. For example, a stored (today, 2) becomes (now,
     * 3), while a stored (yesterday, 2) becomes (now, 1).
     */
    fun incrementShowCount() {
        val prefs = CachedSharedPreferences.getInstance("pref_settings")

        @Suppress("UNCHECKED_CAST") val countData = prefs.getSerializable(
            "key_app_open_ad_count", Pair(System.currentTimeMillis(), 0)
        ) as Pair<Long, Int>
        // The stored count only applies to the day of its timestamp
        val newCount = (if (countData.first.isSameDay()) countData.second else 0) + 1

        prefs.editor.apply {
            putValue("key_app_open_ad_count", Pair(System.currentTimeMillis(), newCount))
            apply()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        // The resume that follows an ad activity sets skipNextResume. The next resume of
        // MainActivity, which happens when the ad closes, is then ignored rather than showing
        // another ad.
        if (activity is AdActivity || activity is AudienceNetworkActivity) {
            skipNextResume = true
            return
        } else if (activity !is MainActivity) {
            return
        } else if (skipNextResume) {
            skipNextResume = false
            return
        }
        if (!isShowing && canShowAd()) {
            // Sets the callback before showing the ad, so that a dismissal frees the used ad and
            // starts the next load.
            appOpenAd?.onDismissed = {
                appOpenAd = null
                isShowing = false
                loadAd()

                adRepository.getAdConfig("app_open")?.let {
                    if (adRepository.isAdDisabled(it.placement)) {
                        isLoading = false
                    }
                }
            }

            mainActivity?.let {
                isShowing = true

                adRepository.getAdConfig("app_open")?.let {
                    if (adRepository.isAdDisabled(it.placement)) {
                        isLoading = false
                    }
                }

                Analytics.instance.logEvent("show_app_open_ad_hot_start")
                appOpenAd?.show(it)
                incrementShowCount()
            }
        } else {
            // When no ad can be shown, a load is started instead so that one is ready for a later
            // resume.
            loadAd()
        }
    }

    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
        if (activity is MainActivity) {
            loadAd()
        }
    }

    /**
     * Loading starts only when no showable ad is held and no load is running. The callback ignores
     * results whose ad is not an AppOpenAdLoader.
     */
    fun loadAd() {
        if (!canShowAd() && !isLoading) {
            isLoading = true
            val config = adRepository.getAdConfig("app_open")
            if (config != null) {
                if (adRepository.isAdDisabled(config.placement)) {
                    isLoading = false
                    return
                }
                adRepository.loadAd(config) { success, ad, _ ->
                    if (ad == null || ad !is app.ads.AppOpenAdLoader) return@loadAd
                    isLoading = false
                    if (success) {
                        appOpenAd = ad
                        lastShownTime = System.currentTimeMillis()
                    }
                }
            }
        }
    }
}
