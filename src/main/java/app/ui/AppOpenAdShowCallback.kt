/*
 * Shows a loaded app-open ad on the splash screen only if the activity is neither destroyed nor
 * paused and the splash status moves from 1 to 2. Each show is counted.
 */
package app.ui

import com.talrobex.recovermessage.ui.SplashActivity
import ads.Analytics
import app.adcore.AppOpenAd

internal class AppOpenAdShowCallback(val activity: SplashActivity) : Function1<AppOpenAd, Unit> {
    override fun invoke(ad: AppOpenAd): Unit {
        // This flag is cleared before the check, so it is false afterwards even when the ad is not
        // shown.
        activity.showAppOpenInterstitial = false
        if (!activity.isDestroyed && !activity.paused &&
            activity.viewModel2.compareAndSetStatus(1, 2)) {
            // Dismissal hands control to SplashResultCallback, which moves status 2 back to 1.
            ad.onDismissed = SplashResultCallback(activity)
            Analytics.instance.logEvent("show_app_open_ad_cold_start", null)
            ad.show(activity)
            activity.lazyService.value.incrementShowCount()
        }
    }
}
