/*
 * Continues splash startup once the remote config fetch finishes, whether or not it succeeded. It
 * logs the fetch time and starts the Google ads SDK, whose completion listener loads the
 * cold-start app-open ad. It then starts the Facebook ads SDK if needed and launches the view
 * model setup. The setup launch does not wait for either SDK, so it can run before the Google
 * listener fires.
 */
package app.ui

import android.os.Bundle
import android.util.Log
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.talrobex.recovermessage.ui.SplashActivity
import ads.Analytics
import app.ads2.AudienceNetworkInitListener
import app.view.formatDuration
import app.view.getClassTag
import app.viewmodel.AppOpenAdShowCheck
import app.viewmodel.setup

internal class RemoteConfigFetchCallback(val activity: SplashActivity, val startTime: Long) : Function1<Boolean, Unit> {
    override fun invoke(isSuccess: Boolean): Unit {
        Log.e(activity.getClassTag(), "下拉 Firebase Remote Config 完成, isSuccessful: $isSuccess")
        // 追蹤下拉 Remote Config 所需時間
        val time = formatDuration(System.currentTimeMillis() - startTime)
        Analytics.instance.logEvent(
            "fetch_remote_config_duration", Bundle().apply { putString("time", time) }
        )

        val api = activity.adRepository
        Log.e("AdRepository", "初始化 Google AD SDK")
        // The listener runs only after Google initialization completes, so the ad load below never
        // starts before that SDK is ready.
        MobileAds.initialize(api.context) {
            Log.e(activity.getClassTag(), "初始化 Google AD SDK 完成")
            val viewModel = activity.viewModel2
            val analytics = Analytics.instance
            analytics.logEvent("load_app_open_cold_start_ad", null)
            val config = viewModel.adRepository.getAdConfig("app_open")
            // 有可用設定且未被禁用時才載入廣告
            if (config != null && !viewModel.adRepository.isAdDisabled(config.placement)) {
                val start = System.currentTimeMillis()
                viewModel.adRepository.loadAd(config, 0, loadAdCallback = AppOpenAdShowCheck(viewModel, config))
                // This measures only the time spent inside the loadAd call; AppOpenAdShowCheck
                // receives the load result.
                val duration = System.currentTimeMillis() - start
                analytics.logEvent("load_app_open_cold_start_ad_result", Bundle().apply {
                    putLong("duration", duration)
                })
            }
            activity.viewModel2.adRepository.showAdsForType(1)
        }

        // 初始化 Facebook AD SDK
        if (!AudienceNetworkAds.isInitialized(api.context)) {
            Log.e("AdRepository", "初始化 Facebook AD SDK")
            AudienceNetworkAds.buildInitSettings(api.context)
                .withInitListener(AudienceNetworkInitListener.instance)
                .initialize()
        }

        // 繼續執行資料初始化
        val viewModel = activity.viewModel2
        viewModel.launchDataLoad { viewModel.setup() }
    }
}
