package app.viewmodel

import app.ads.AppOpenAdLoader
import app.prefs.CachedSharedPreferences
import app.view.isSameDay
import com.talrobex.recovermessage.data.entities.AdConfig

internal class AppOpenAdShowCheck(
    private val splashViewModel: SplashViewModel, private val adConfig: AdConfig
) : (Boolean, Any?, Any?) -> Unit {
    override fun invoke(isSuccessful: Boolean, adLoader: Any?, responseInfo: Any?) {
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
        if (adLoader is AppOpenAdLoader && adLoader.appOpenAd != null) {
            // A daily limit of 0 means no limit
            val canShow = if (isSuccessful) {
                currentCount < maxCount || maxCount == 0
            } else {
                false
            }
            // The ad is emitted only when the load succeeded, an ad is loaded and the limit allows.
            // Setting adShown stops the startTimeout loop.
            if (canShow) {
                splashViewModel.adEvent.setValue(adLoader)
                splashViewModel.adShown = true
            }
        }
    }
}
