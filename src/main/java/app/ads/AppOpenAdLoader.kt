/*
 * Loads one app open ad from the Google Mobile Ads SDK for the given unit id, keeps it for later
 * display and reports the outcome, with the SDK response info, to the inherited onResult. load
 * hands the SDK the inherited loadCallback, which must be an AppOpenAdLoadCallback such as the one
 * createLoadCallback builds. On success that callback stores the ad and attaches an
 * AppOpenDismissCallback, and isLoaded and show both depend on that stored ad.
 */
package app.ads

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.talrobex.recovermessage.data.entities.AdConfig
import app.adcore.AppOpenAd
import com.google.android.gms.ads.LoadAdError

class AppOpenAdLoader(adConfig: AdConfig, private val unitId: String) : AppOpenAd(adConfig) {

    var appOpenAd: com.google.android.gms.ads.appopen.AppOpenAd? = null

    override fun load(context: Context) {
        // The cast throws ClassCastException if loadCallback is not an AppOpenAdLoadCallback.
        com.google.android.gms.ads.appopen.AppOpenAd.load(context, unitId, AdRequest.Builder().build(), loadCallback as com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback)
    }

    override fun createLoadCallback(): Any {
        return object : com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                onResult?.invoke(false, adError.responseInfo)
            }

            override fun onAdLoaded(ad: com.google.android.gms.ads.appopen.AppOpenAd) {
                // The ad is stored and its dismiss callback attached before onResult runs, so a
                // listener that calls isLoaded or show from onResult already sees the ad.
                ad.also {
                    appOpenAd = it
                    it.setFullScreenContentCallback(AppOpenDismissCallback(this@AppOpenAdLoader))
                }.also {
                    onResult?.invoke(true, it.responseInfo)
                }
            }
        }
    }

    /**
     * True once any ad has arrived in onAdLoaded; a failed load leaves the field unchanged.
     */
    override fun isLoaded(): Boolean {
        return appOpenAd != null
    }

    override fun show(activity: Activity) {
        appOpenAd?.show(activity)
    }
}
