/*
 * Loads one rewarded ad for the given unit id and tracks whether the user earned its reward. load
 * clears rewarded before each request, the load callback stores the ad and attaches a
 * RewardedDismissCallback, and show sets rewarded when the SDK grants the reward. On dismissal
 * that callback passes rewarded to onDismissed, so a user who closes the ad before earning it is
 * reported as false, one who earns it as true.
 */
package app.ads

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.talrobex.recovermessage.data.entities.AdConfig
import app.adcore.AppOpenAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.LoadAdError

class RewardedAdLoader(adConfig: AdConfig, private val unitId: String) :
    AppOpenAd(adConfig) {

    private var rewardedAd: RewardedAd? = null
    var rewarded = false

    override fun load(context: Context) {
        // Reset here so a reward from an earlier show does not carry into the next dismissal.
        rewarded = false
        RewardedAd.load(context, unitId, AdRequest.Builder().build(), loadCallback as RewardedAdLoadCallback)
    }

    override fun createLoadCallback(): Any {
        return object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                onResult?.invoke(false, adError.responseInfo)
            }

            override fun onAdLoaded(rewardedAd: RewardedAd) {
                rewardedAd.also {
                    this@RewardedAdLoader.rewardedAd = it
                    // The dismiss callback reads rewarded from this loader at close time, not when
                    // it is attached.
                    it.setFullScreenContentCallback(RewardedDismissCallback(this@RewardedAdLoader))
                }.also {
                    onResult?.invoke(true, it.responseInfo)
                }
            }
        }
    }

    override fun isLoaded(): Boolean {
        return rewardedAd != null
    }

    override fun show(activity: Activity) {
        rewardedAd?.show(activity) { rewarded = true }
    }
}
