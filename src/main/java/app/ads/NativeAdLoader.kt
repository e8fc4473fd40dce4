/*
 * Requests native ads through an AdLoader built for the given unit id, optionally flagged as
 * native banners for the Facebook mediation adapter. Loaded ads go to the inherited loadCallback,
 * which must be a NativeAd.OnNativeAdLoadedListener such as the NativeAdCallback that
 * createLoadCallback returns. Failures go to a NativeAdLoadFailureListener. isLoaded reports the
 * ready flag rather than whether ads holds anything, and show is empty.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.ads.mediation.facebook.FacebookAdapter
import com.google.android.gms.ads.AdRequest
import com.talrobex.recovermessage.data.entities.AdConfig
import app.adcore.AppOpenAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.AdLoader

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
        // The cast throws ClassCastException unless loadCallback implements
        // OnNativeAdLoadedListener.
        builder.forNativeAd(loadCallback as NativeAd.OnNativeAdLoadedListener)
        builder.withAdListener(NativeAdLoadFailureListener(this))
        builder.withNativeAdOptions(NativeAdOptions.Builder().build())
        adLoader = builder.build()

        val requestBuilder = AdRequest.Builder()
        if (nativeBanner) {
            val bundle = Bundle()
            // The extras bundle is keyed by the adapter class, so only the Facebook mediation
            // adapter receives the native_banner flag; it applies to both load paths below.
            bundle.putBoolean("native_banner", true)
            requestBuilder.addNetworkExtrasBundle(FacebookAdapter::class.java, bundle)
        }

        // More than one ad goes through the multi-ad load. Zero or one ad uses a single loadAd.
        if (adCount > 1) {
            // For example, an adCount of 3 asks for three ads in a single loadAds call.
            adLoader?.loadAds(requestBuilder.build(), adCount)
        } else {
            adLoader?.loadAd(requestBuilder.build())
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
