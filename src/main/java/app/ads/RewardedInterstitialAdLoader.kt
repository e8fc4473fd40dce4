package app.ads

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.talrobex.recovermessage.data.entities.AdConfig
import cb.AppOpenAd
import d6.AdClientConfig
import g6.AdLoadTask
import g7.AdExecutors
import g7.AdFeatureSwitches
import g7.AdFlags
import g7.RewardedInterstitialLoader
import o6.RewardedInterstitialAd
import o6.RewardedInterstitialAdLoadCallback
import w5.LoadAdError
import x6.Preconditions

class RewardedInterstitialAdLoader(adConfig: AdConfig, private val unitId: String) :
    AppOpenAd(adConfig) {

    private var rewardedInterstitialAd: RewardedInterstitialAd? = null
    var rewarded = false

    override fun load(context: Context) {
        // Reset before the background branch, so both load paths start from false.
        rewarded = false
        val request = AdRequest(AdRequest.Builder())
        val callback = loadCallback as RewardedInterstitialAdLoadCallback
        // These checks run before a load path is chosen, so they guard both the background and
        // inline loads.
        Preconditions.checkNotNull(unitId, "AdUnitId cannot be null.")
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.")
        AdFlags.initialize(context)
        // Load on a background executor when both switches allow it
        if (AdFeatureSwitches.rewardedInterstitialBackgroundLoad.get() as Boolean) {
            val flag = AdFlags.backgroundLoad
            if (AdClientConfig.instance.flags.read(flag) as Boolean) {
                // Return here so the inline loader below does not send a second request.
                AdExecutors.background.execute(AdLoadTask(context, unitId, request, callback, 1))
                return
            }
        }
        // Inline path, used when either background switch is off.
        RewardedInterstitialLoader(context, unitId).load(request.a, callback)
    }

    override fun createLoadCallback(): Any {
        return object : RewardedInterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                onResult?.invoke(false, adError.responseInfo)
            }

            override fun onAdLoaded(ad: RewardedInterstitialAd) {
                ad.also {
                    // Stored before onResult fires, so isLoaded already returns true inside that
                    // callback.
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
        // Earning the reward sets rewarded, which the dismiss callback then reports.
        rewardedInterstitialAd?.show(activity) { rewarded = true }
    }
}
