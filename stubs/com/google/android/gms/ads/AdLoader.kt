// Stand-in for Google Mobile Ads' AdLoader (native ads; written from this app's calls only): see MobileAds.kt.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

/**
 * Always yields exactly the requested number of ads and drops native ad options, unlike the real
 * loader, which may yield fewer and applies them.
 */
class AdLoader private constructor(
    private val adUnitId: String,
    private val nativeAdListener: NativeAd.OnNativeAdLoadedListener?,
    private val adListener: AdListener?
) {
    fun loadAd(adRequest: AdRequest) = loadAds(adRequest, 1)

    /** [maxNumberOfAds] ads for one answer, or one failure. */
    fun loadAds(adRequest: AdRequest, maxNumberOfAds: Int) = answerLoad(adUnitId, { info ->
        repeat(maxNumberOfAds) { nativeAdListener?.onNativeAdLoaded(NativeAd(info)) }
    }, { adListener?.onAdFailedToLoad(it) })

    class Builder(private val context: Context, private val adUnitId: String) {
        private var nativeAdListener: NativeAd.OnNativeAdLoadedListener? = null
        private var adListener: AdListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { nativeAdListener = listener }

        fun withAdListener(listener: AdListener) = apply { adListener = listener }

        fun withNativeAdOptions(options: NativeAdOptions) = this

        fun build() = AdLoader(adUnitId, nativeAdListener, adListener)
    }
}
