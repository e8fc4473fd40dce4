// Stand-in for Google Mobile Ads' NativeAd and NativeAdOptions (written from this app's calls only): see MobileAds.kt.
package com.google.android.gms.ads.nativead

import com.google.android.gms.ads.ResponseInfo

/**
 * Carries only response info, none of the real ad's assets.
 */
class NativeAd internal constructor(val responseInfo: ResponseInfo) {
    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}

class NativeAdOptions private constructor() {
    class Builder {
        fun build() = NativeAdOptions()
    }
}
