package app.ads

import android.app.Activity
import android.content.Context
import android.os.RemoteException
import com.google.android.gms.ads.AdRequest
import com.talrobex.recovermessage.data.entities.AdConfig
import cb.AppOpenAd
import d6.AdClientConfig
import d6.AdClients
import d6.AdManager
import d6.AdSizeConfig
import d6.AppOpenConfig
import d6.AppOpenManagerCall
import d6.RequestParcelFactory
import g7.AdExecutors
import g7.AdFeatureSwitches
import g7.AdFlags
import g7.AdLog
import g7.AdapterCreator
import g7.AppOpenListenerWrapper
import w5.LoadAdError
import x6.Preconditions
import y5.AppOpenAdLoadTask

/**
 * Loads and shows one app-open ad for unitId. isLoaded turns true once onAdLoaded has stored the
 * ad.
 */
class AppOpenAdLoader(adConfig: AdConfig, private val unitId: String) : AppOpenAd(adConfig) {

    private var appOpenAd: y5.AppOpenAd? = null

    override fun load(context: Context) {
        val request = AdRequest(AdRequest.Builder())
        val callback = loadCallback as y5.AppOpenAd.AppOpenAdLoadCallback
        // These checks run before the background branch, so they guard both load paths.
        Preconditions.checkNotNull(unitId, "adUnitId cannot be null.")
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.")
        AdFlags.initialize(context)
        // Load on a background executor when both switches allow it
        if (AdFeatureSwitches.appOpenBackgroundLoad.get() as Boolean) {
            val flag = AdFlags.backgroundLoad
            if (AdClientConfig.instance.flags.read(flag) as Boolean) {
                // Return here so the inline path below does not send a second request for the same
                // load.
                AdExecutors.background.execute(AppOpenAdLoadTask(context, unitId, request, callback))
                return
            }
        }
        val requestData = request.a
        val adapterCreator = AdapterCreator()
        val requestFactory = RequestParcelFactory.instance
        try {
            val adSize = AdSizeConfig.forAppOpen()
            val managerFactory = AdClients.instance.managerFactory
            val manager = AppOpenManagerCall(managerFactory, context, adSize, unitId, adapterCreator)
                .call(context, false) as AdManager?
            val config = AppOpenConfig(1)
            // A null manager skips the load, and no callback then reports a result.
            if (manager != null) {
                manager.setAppOpenConfig(config)
                manager.setAppOpenListener(AppOpenListenerWrapper(callback, unitId))
                manager.loadAd(requestFactory.create(context, requestData))
            }
        } catch (e: RemoteException) {
            AdLog.remoteCallError("#007 Could not call remote method.", e)
        }
    }

    /**
     * onResult gets true with the loaded ad's response info, or false with the error's response
     * info.
     */
    override fun createLoadCallback(): Any {
        return object : y5.AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                onResult?.invoke(false, adError.responseInfo)
            }

            override fun onAdLoaded(ad: y5.AppOpenAd) {
                ad.also {
                    // The ad is stored before onResult fires, so isLoaded already returns true
                    // inside that callback.
                    appOpenAd = it
                    it.setFullScreenContentCallback(AppOpenDismissCallback(this@AppOpenAdLoader))
                }.also {
                    onResult?.invoke(true, it.responseInfo)
                }
            }
        }
    }

    override fun isLoaded(): Boolean {
        return appOpenAd != null
    }

    /**
     * Does nothing until a load has succeeded.
     */
    override fun show(activity: Activity) {
        appOpenAd?.show(activity)
    }
}
