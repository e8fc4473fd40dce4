package app.viewmodel

import app.ads.AppOpenAdLoader
import app.prefs.CachedSharedPreferences
import app.view.isSameDay
import com.talrobex.recovermessage.data.entities.AdConfig

internal class AppOpenAdShowCheck(
    private val splashViewModel: SplashViewModel, private val adConfig: AdConfig
) : (Boolean, Any?, Any?) -> Unit {
    override fun invoke(p1: Boolean, p2: Any?, p3: Any?) {
        // Stored as a (timestamp, count) pair. A count saved on an earlier day reads as 0, so the
        // limit resets daily.
        val currentCount =
            (CachedSharedPreferences.getInstance("pref_settings")
                .getSerializable(
                    "key_app_open_ad_count", Pair(System.currentTimeMillis(), 0)
                ) as Pair<*, *>).let {
                    val currentTime = it.first as Long
                    if (currentTime.isSameDay()) it.second as Int
                    else 0
                }
        val maxCount = adConfig.showCondition.dailyShowLimit
        if (p2 is AppOpenAdLoader && p2.appOpenAd != null) {
            // A daily limit of 0 means no limit
            val isClicked = if (p1) {
                currentCount < maxCount || maxCount == 0
            } else {
                false
            }
            // The ad is emitted only when p1 is true, an ad is loaded and the limit allows.
            // Setting adShown stops the startTimeout loop.
            if (isClicked) {
                splashViewModel.adEvent.setValue(p2)
                splashViewModel.adShown = true
            }
        }
    }
}
