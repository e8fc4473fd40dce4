/*
 * Sets the interstitial flag after the permission result and checks for an update only while the
 * status is 1. The set from 1 to 1 leaves the status unchanged.
 */
package app.ui

import com.talrobex.recovermessage.ui.SplashActivity

internal class SplashPermissionCallback(val activity: SplashActivity) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean): Unit {
        activity.showAppOpenInterstitial = true
        if (activity.viewModel2.compareAndSetStatus(1, 1))
            SplashActivity.checkForUpdate(activity)
    }
}
