/*
 * Forwards a loaded ad from the guide screen to its view model, which shows it on the activity.
 */
package app.ui

import com.talrobex.recovermessage.ui.GuideActivity
import app.adcore.AppOpenAd

internal class GuideInterstitialAdCallback(val activity: GuideActivity) : Function1<AppOpenAd, Unit> {
    override fun invoke(ad: AppOpenAd): Unit {
        activity.viewModel.showAd(activity, ad)
    }
}
