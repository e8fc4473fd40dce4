package app.ui

import com.talrobex.recovermessage.ui.MainActivity
import ads.AppOpenAd

class MainInterstitialAdCallback(val activity: MainActivity) : Function1<AppOpenAd, Unit> {
    override fun invoke(ad: AppOpenAd): Unit {
        // Hands the ad to the view model to show over MainActivity.
        activity.getViewModel().showAd(activity, ad)
    }
}
