/*
 * Loads one interstitial ad through the Google Mobile Ads SDK for the given unit id, keeps it and
 * reports success or failure, with the SDK response info, to the inherited onResult. load passes
 * the inherited loadCallback to InterstitialAd.load, so it must be an InterstitialAdLoadCallback
 * like the one createLoadCallback returns. Each loaded ad gets an InterstitialDismissCallback, and
 * isLoaded and show rely on the stored ad being non-null.
 */
package app.ads

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.talrobex.recovermessage.data.entities.AdConfig
import app.adcore.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.LoadAdError

class InterstitialAdLoader(adConfig: AdConfig, private val unitId: String) :
    AppOpenAd(adConfig) {

    private var interstitialAd: InterstitialAd? = null

    override fun load(context: Context) {
        InterstitialAd.load(context, unitId, AdRequest.Builder().build(), loadCallback as InterstitialAdLoadCallback)
    }

    override fun createLoadCallback(): Any {
        return object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                onResult?.invoke(false, adError.responseInfo)
            }

            override fun onAdLoaded(ad: InterstitialAd) {
                // Saving the ad before onResult lets a result listener show it at once.
                ad.also {
                    interstitialAd = it
                    it.setFullScreenContentCallback(InterstitialDismissCallback(this@InterstitialAdLoader))
                }.also {
                    onResult?.invoke(true, it.responseInfo)
                }
            }
        }
    }

    override fun isLoaded(): Boolean {
        return interstitialAd != null
    }

    override fun show(activity: Activity) {
        // Does nothing when no ad has loaded yet.
        interstitialAd?.show(activity)
    }
}
