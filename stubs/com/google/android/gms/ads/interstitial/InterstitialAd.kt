// Stand-in for Google Mobile Ads' InterstitialAd (written from this app's calls only): see MobileAds.kt.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.FullScreenShow
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.answerLoad

/**
 * show ignores its activity and opens no screen, unlike the real ad, which runs in a full-screen
 * activity.
 */
class InterstitialAd private constructor(val responseInfo: ResponseInfo) {
    private val screen = FullScreenShow()

    fun setFullScreenContentCallback(callback: FullScreenContentCallback?) {
        screen.callback = callback
    }

    fun show(activity: Activity) = screen.show(null)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: InterstitialAdLoadCallback) =
            answerLoad(adUnitId, { loadCallback.onAdLoaded(InterstitialAd(it)) }, loadCallback::onAdFailedToLoad)
    }
}

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()
