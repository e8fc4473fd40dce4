/*
 * Loads one rewarded interstitial ad for the given unit id, reports the load outcome with its
 * response info to the inherited onResult and tracks whether the user earned the reward. The
 * inherited loadCallback must be a RewardedInterstitialAdLoadCallback, such as the one
 * createLoadCallback builds, or the cast in load throws. A loaded ad gets a
 * RewardedInterstitialDismissCallback, which on close hands the rewarded flag to onDismissed.
 */
package app.ads

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.talrobex.recovermessage.data.entities.AdConfig
import app.adcore.AppOpenAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.google.android.gms.ads.LoadAdError

class RewardedInterstitialAdLoader(adConfig: AdConfig, private val unitId: String) :
    AppOpenAd(adConfig) {

    private var rewardedInterstitialAd: RewardedInterstitialAd? = null
    var rewarded = false

    override fun load(context: Context) {
        // Cleared before every request, so after load then show the dismissal reports true only if
        // the reward listener passed in show has run.
        rewarded = false
        RewardedInterstitialAd.load(context, unitId, AdRequest.Builder().build(), loadCallback as RewardedInterstitialAdLoadCallback)
    }

    override fun createLoadCallback(): Any {
        return object : RewardedInterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                onResult?.invoke(false, adError.responseInfo)
            }

            override fun onAdLoaded(ad: RewardedInterstitialAd) {
                ad.also {
                    rewardedInterstitialAd = it
                    it.setFullScreenContentCallback(RewardedInterstitialDismissCallback(this@RewardedInterstitialAdLoader))
                }.also {
                    onResult?.invoke(true, it.responseInfo)
                }
            }
        }
    }

    override fun isLoaded(): Boolean {
        return rewardedInterstitialAd != null
    }

    override fun show(activity: Activity) {
        // The lambda runs only when the SDK grants the reward, which is what turns the dismissal
        // result from false to true.
        rewardedInterstitialAd?.show(activity) { rewarded = true }
    }
}
