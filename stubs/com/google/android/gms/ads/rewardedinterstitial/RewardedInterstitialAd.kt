// Stand-in for Google Mobile Ads' RewardedInterstitialAd (written from this app's calls only): see MobileAds.kt;
// a shown ad always earns its reward before it is dismissed.
package com.google.android.gms.ads.rewardedinterstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.FullScreenShow
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.answerLoad
import com.google.android.gms.ads.rewarded.RewardItem

/**
 * show ignores its activity and opens no screen, and the reward has no type or amount, unlike the
 * real ad.
 */
class RewardedInterstitialAd private constructor(val responseInfo: ResponseInfo) {
    private val screen = FullScreenShow()

    fun setFullScreenContentCallback(callback: FullScreenContentCallback?) {
        screen.callback = callback
    }

    fun show(activity: Activity, listener: OnUserEarnedRewardListener) =
        screen.show { listener.onUserEarnedReward(RewardItem()) }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: RewardedInterstitialAdLoadCallback) =
            answerLoad(adUnitId, { loadCallback.onAdLoaded(RewardedInterstitialAd(it)) }, loadCallback::onAdFailedToLoad)
    }
}

abstract class RewardedInterstitialAdLoadCallback : AdLoadCallback<RewardedInterstitialAd>()
