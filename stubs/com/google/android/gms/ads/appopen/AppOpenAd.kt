// Stand-in for Google Mobile Ads' AppOpenAd (written from this app's calls only): see MobileAds.kt.
package com.google.android.gms.ads.appopen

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
class AppOpenAd private constructor(val responseInfo: ResponseInfo) {
    private val screen = FullScreenShow()

    fun setFullScreenContentCallback(callback: FullScreenContentCallback?) {
        screen.callback = callback
    }

    fun show(activity: Activity) = screen.show(null)

    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, loadCallback: AppOpenAdLoadCallback) =
            answerLoad(adUnitId, { loadCallback.onAdLoaded(AppOpenAd(it)) }, loadCallback::onAdFailedToLoad)
    }
}
