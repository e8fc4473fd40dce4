/*
 * Ads build up in owner.ads across loads and are never removed here. ready is set before onResult
 * fires, so the listener already sees the loader as ready. A null onResult means the ad is stored
 * silently.
 */
package app.ads

import com.google.android.gms.ads.nativead.NativeAd

/**
 * Keeps each loaded native ad in the owner's ads, marks it ready and reports true with the ad's response info.
 */
class NativeAdCallback(private val owner: NativeAdLoader) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        owner.ads.add(nativeAd)
        owner.ready = true
        owner.onResult?.invoke(true, nativeAd.responseInfo)
    }
}
