/*
 * Forwards a loaded ad from the main screen to its view model, which shows it on the activity.
 */
package app.ui

import com.talrobex.recovermessage.ui.MainActivity
import app.adcore.AppOpenAd

class MainInterstitialAdCallback(val activity: MainActivity) : Function1<AppOpenAd, Unit> {
    override fun invoke(ad: AppOpenAd): Unit {
        activity.viewModel.showAd(activity, ad)
    }
}
