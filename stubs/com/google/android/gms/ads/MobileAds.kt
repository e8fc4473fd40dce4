// Stand-in for Google Mobile Ads (com.google.android.gms.ads), written from this app's calls only: no ad server
// here, so every load answers on the main looper (never inside the load call) with a blank ad, or with a no-fill
// error for a unit ID that a test has put in failingAdUnitIds.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * Sets nothing up and hands the callback no adapter status, unlike the real SDK, which passes an
 * InitializationStatus.
 */
object MobileAds {
    /** Stand-in only, set by tests: loads of these unit IDs fail. Nothing in the app touches it. */
    @JvmField
    val failingAdUnitIds = HashSet<String>()

    /** Calls [listener] on the main looper once the SDK is ready. */
    @JvmStatic
    fun initialize(context: Context, listener: () -> Unit) {
        Handler(Looper.getMainLooper()).post(listener)
    }
}

/** Answers one ad request on the main looper: a response, or a no-fill error for a failing unit ID. */
internal fun answerLoad(adUnitId: String, loaded: (ResponseInfo) -> Unit, failed: (LoadAdError) -> Unit) {
    Handler(Looper.getMainLooper()).post {
        if (adUnitId in MobileAds.failingAdUnitIds) {
            val error = AdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.")
            failed(LoadAdError(error.code, error.message, ResponseInfo(listOf(AdapterResponseInfo(error)), null)))
        } else {
            loaded(ResponseInfo(listOf(AdapterResponseInfo(null)), null))
        }
    }
}

/** The show of one full-screen ad: once only; shown, the reward (rewarded formats), then dismissed. */
internal class FullScreenShow {
    var callback: FullScreenContentCallback? = null
    private var shown = false

    fun show(onReward: (() -> Unit)?) {
        if (shown) return
        shown = true
        Handler(Looper.getMainLooper()).post {
            callback?.onAdShowedFullScreenContent()
            onReward?.invoke()
            callback?.onAdDismissedFullScreenContent()
        }
    }
}
