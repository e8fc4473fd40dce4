package app.ads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import com.google.ads.mediation.facebook.FacebookAdapter
import com.google.android.gms.ads.AdRequest
import com.talrobex.recovermessage.data.entities.AdConfig
import cb.AppOpenAd
import g7.AdLog
import g7.NativeAdListenerWrapper
import g7.NativeBannerSetting
import k6.NativeAd
import k6.NativeAdOptions
import w5.AdLoader

/**
 * Requests adCount native ads for unitId. show is a no-op for this ad type.
 */
class NativeAdLoader(
    adConfig: AdConfig,
    private val unitId: String,
    private val adCount: Int,
    private val nativeBanner: Boolean
) : AppOpenAd(adConfig) {

    val ads = ArrayList<NativeAd>()
    var ready = false

    private var adLoader: AdLoader? = null

    override fun load(context: Context) {
        val builder = AdLoader.Builder(context, unitId)
        val listener = loadCallback as NativeAd.OnNativeAdLoadedListener
        // A failure to attach the success listener is only logged, and loading still goes ahead.
        try {
            builder.managerBuilder.setNativeAdListener(NativeAdListenerWrapper(listener))
        } catch (e: RemoteException) {
            AdLog.warn("Failed to add google native ad listener", e)
        }
        // Failures reach onResult(false) through this listener.
        builder.withAdListener(NativeAdLoadFailureListener(this))
        builder.withNativeAdOptions(NativeAdOptions.Builder().build())
        adLoader = builder.build()

        val requestBuilder = AdRequest.Builder()
        if (nativeBanner) {
            // The flag is set first, so the bundle below always carries true.
            NativeBannerSetting.enabled = true
            val bundle = Bundle()
            bundle.putBoolean("native_banner", NativeBannerSetting.enabled)
            // These extras apply only to the Facebook mediation adapter.
            requestBuilder.addNetworkExtrasBundle(FacebookAdapter::class.java, bundle)
        }

        // More than one ad goes through the manager's multi-ad load. Zero or one ad uses a single
        // loadAd.
        if (adCount > 1) {
            val loader = adLoader
            if (loader != null) {
                val request = AdRequest(requestBuilder)
                val requestData = request.a
                try {
                    loader.manager.loadAds(loader.requestFactory.create(loader.context, requestData), adCount)
                } catch (e: RemoteException) {
                    // This failure is only logged, and onResult is not called.
                    AdLog.error("Failed to load ads.", e)
                }
            }
        } else {
            adLoader?.loadAd(AdRequest(requestBuilder))
        }
    }

    override fun isLoaded(): Boolean {
        return ready
    }

    override fun show(activity: Activity) {
        // Native ads are not shown through this method.
    }

    override fun createLoadCallback(): Any {
        return NativeAdCallback(this)
    }
}
