/*
 * Keeps per-placement ad state for the app and loads ads from settings read from Firebase Remote
 * Config. A placement name picks an AdConfig through getAdConfig. requestAd passes that config to
 * loadAd. loadAd builds an AdMob loader for the configured ad type and falls back through the
 * config's unit IDs until one succeeds or none remain. The outcome lands in the placement's
 * MutableLiveData in adLoaders, which loadAdIfEmpty checks before asking again; the count and time
 * maps are only read and zero-filled here.
 */
package app.ads2

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.facebook.ads.AdError
import com.google.android.gms.ads.ResponseInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.talrobex.recovermessage.data.entities.AdConfig
import ads.Analytics
import app.ads.AppOpenAdLoader
import app.ads.InterstitialAdLoader
import app.ads.NativeAdLoader
import app.ads.RewardedAdLoader
import app.ads.RewardedInterstitialAdLoader
import app.notifications.AdPlacements
import app.adcore.AdLoadResult
import app.adcore.AppOpenAd
import androidx.lifecycle.MutableLiveData

/**
 * AdRepository.kt
 *
 * 主要負責從遠端設定（Firebase Remote Config）讀取廣告設定，
 * 進行廣告的載入與管理。
 *
 * - 讀取與解析廣告設定
 * - 根據條件載入廣告
 * - 記錄廣告顯示次數、時間
 * - 提供廣告狀態查詢
 */
class AdRepository(val context: Context) {
    /**
     * 廣告設定原始清單
     */
    private val adConfigs = arrayListOf<AdConfig>()

    /**
     * 廣告 placement 與載入結果的對應表
     */
    val adLoaders = hashMapOf<String, MutableLiveData<AdLoadResult?>>()

    /**
     * 廣告 placement 與顯示次數的對應表
     */
    val showCounts= hashMapOf<String, Int>()

    /**
     * 廣告 placement 與上次顯示時間的對應表
     */
    val lastShownTimes= hashMapOf<String, Long>()

    /**
     * 廣告 placement 與重試次數的對應表
     */
    val retryCounts= hashMapOf<String, Int>()

    /**
     * 廣告 placement 與上次載入時間的對應表
     */
    val lastLoadTimes = hashMapOf<String, Long>()

    /**
     * Only names in AdPlacements.names get a LiveData, so requestAd returns without loading for
     * any other placement because adLoaders has no entry for it.
     */
    init {
        // 初始化所有 placement 的 MutableLiveData
        AdPlacements.names.forEach {
            adLoaders[it] = MutableLiveData()
        }
    }

    /**
     * 若該 placement 尚未有廣告，則請求載入
     */
    fun loadAdIfEmpty(placement: String) {
        // Any stored AdLoadResult makes the value non-null, a failed one included, so this
        // requests a load only while nothing has been stored for the placement.
        if (adLoaders[placement]?.value == null) {
            requestAd(placement)
        }
    }

    /**
     * 取得指定 placement 的顯示次數
     */
    fun getShowCount(placement: String): Int {
        // A missing key is stored as 0 before returning, so after the first call the map holds an
        // entry for the placement; getRetryCount and getLastShownTime follow the same pattern.
        return showCounts[placement] ?: run {
            showCounts[placement] = 0
            0
        }
    }

    /**
     * 取得指定 placement 的廣告設定（有多筆相同 placement 時取最後一筆）
     */
    fun getAdConfig(placement: String): AdConfig? {
        // The list is filled on first use and then kept for the life of the repository. If the
        // JSON is blank, unparsable or an empty array, the list stays empty and Remote Config is
        // read again on the next call.
        if (adConfigs.isEmpty()) {
            adConfigs.addAll(try {
                val configJson = FirebaseRemoteConfig.getInstance().getString("ad_config")
                // Gson returns null for empty input, which the elvis turns into an empty array.
                Gson().fromJson(configJson, Array<AdConfig>::class.java) ?: emptyArray()
            } catch (e: Exception) {
                emptyArray()
            })
        }
        return adConfigs.lastOrNull { it.placement == placement }?.copy()
    }

    /**
     * 取得指定 placement 的重試次數
     */
    fun getRetryCount(adPlacement: String): Int {
        return retryCounts[adPlacement] ?: run {
            retryCounts[adPlacement] = 0
            0
        }
    }

    /**
     * 取得指定 placement 的上次顯示時間
     */
    fun getLastShownTime(placement: String): Long {
        return lastShownTimes[placement] ?: run {
            lastShownTimes[placement] = 0L
            0L
        }
    }

    /**
     * 判斷指定 placement 的廣告是否被禁用
     */
    fun isAdDisabled(adPlacement: String): Boolean {
        val adConfig = getAdConfig(adPlacement)
        val showCondition = adConfig?.showCondition
        // No config, or a config without a showCondition, counts as enabled.
        return showCondition?.isDisable ?: false
    }

    /**
     * 載入廣告
     * @param adConfig 廣告設定
     * @param unitIDIndex 目前嘗試的單元 ID 索引
     * @param adCount 廣告數量
     * @param loadAdCallback 載入結果回呼
     */
    fun loadAd(
        adConfig: AdConfig, unitIDIndex: Int = 0, adCount: Int = 0,
        loadAdCallback: (Boolean, AppOpenAd?, Any?) -> Unit
    ) {
        Log.e(TAG, "loadAd, ${adConfig.placement} ${adConfig.adType}, ${adConfig.adUnitIDs}, unitIDIndex = $unitIDIndex ")
        // onAdLoaded captures this var, so the callback receives whatever loader is stored when
        // the result arrives; it is assigned only after load(context) has been called.
        var adLoader: AppOpenAd? = null
        // 處理載入結果
        val onAdLoaded = { isSuccessful: Boolean, responseInfo: Any? ->
            Log.e(
                TAG,
                "onAdLoaded, ${adConfig.placement} isSuccessful = $isSuccessful, unitIDIndex = $unitIDIndex"
            )
            // 廣告成功直接呼叫callback，不成功且有其他ID繼續load
            if (isSuccessful.not() && adConfig.hasUnitID(unitIDIndex + 1)) {
                loadAd(adConfig, unitIDIndex + 1, adCount, loadAdCallback)
            } else {
                val src = adConfig.adUnitIDs[unitIDIndex].srcType.value
                // 記錄廣告載入事件
                try {
                    Analytics.instance.logEvent("load_ad", Bundle().apply {
                        putString("placement", adConfig.placement)
                        putString("type", src)
                        putString("is_successful", isSuccessful.toString())
                        putInt(
                            "error_code",
                            when (responseInfo) {
                                is ResponseInfo -> {
                                    responseInfo.adapterResponses.firstOrNull()?.adError?.code
                                        ?: 0
                                }

                                is AdError -> {
                                    responseInfo.errorCode
                                }

                                else -> 0
                            }
                        )
                        putString(
                            "error_message",
                            when (responseInfo) {
                                is ResponseInfo -> {
                                    responseInfo.adapterResponses.firstOrNull()?.adError?.message
                                }

                                is AdError -> {
                                    responseInfo.errorMessage
                                }

                                else -> null
                            }
                        )
                        putString(
                            "adapter",
                            when (responseInfo) {
                                is ResponseInfo -> {
                                    responseInfo.mediationAdapterClassName
                                }

                                is AdError -> {
                                    "facebook_audience_network_sdk"
                                }

                                else -> null
                            }
                        )
                    })
                } catch (e: Exception) {
                    // Analytics failures are recorded and swallowed, so the load result still
                    // reaches loadAdCallback.
                    FirebaseCrashlytics.getInstance().recordException(e)
                }

                loadAdCallback(isSuccessful, adLoader, responseInfo)
            }
        }

        // 根據平台與廣告類型建立對應的 Loader
        val src = adConfig.adUnitIDs[unitIDIndex].srcType
        // Only ADMOB sources create a loader. For any other source, and for BANNER or an unknown
        // type, nothing is loaded, and neither onAdLoaded nor loadAdCallback is called.
        when (src) {
            AdConfig.SrcType.ADMOB -> {
                val loader: AppOpenAd? = when (adConfig.adType) {
                    AdConfig.AdType.APP_OPEN -> AppOpenAdLoader(
                        adConfig,
                        adConfig.getAdUnitID(unitIDIndex)
                    )

                    AdConfig.AdType.INTERSTITIAL -> {
                        InterstitialAdLoader(
                            adConfig,
                            adConfig.getAdUnitID(unitIDIndex),
                        )
                    }

                    AdConfig.AdType.REWARD ->
                        RewardedAdLoader(adConfig, adConfig.getAdUnitID(unitIDIndex))

                    AdConfig.AdType.REWARDED_INTERSTITIAL ->
                        RewardedInterstitialAdLoader(adConfig, adConfig.getAdUnitID(unitIDIndex))

                    AdConfig.AdType.NATIVE ->
                        NativeAdLoader(adConfig, adConfig.getAdUnitID(unitIDIndex), adCount, false)

                    AdConfig.AdType.NATIVE_BANNER ->
                        NativeAdLoader(adConfig, adConfig.getAdUnitID(unitIDIndex), adCount, true)

                    AdConfig.AdType.BANNER -> null
                    else -> {
                        Log.e(TAG, "Unknown ad type: ${adConfig.adType}")
                        null
                    }
                }

                // 設定回呼並開始載入
                loader?.let {
                    // The handler is attached before the load is started.
                    it.onResult = onAdLoaded
                    it.load(context)
                }
                adLoader = loader
            }

            else -> {}
        }
    }

    /**
     * 請求指定 placement 的廣告
     */
    fun requestAd(placement: String) {
        val result = adLoaders[placement] ?: return
        val adConfig = getAdConfig(placement) ?: return

        // Starts at the first unit ID and asks for one ad; the callback uses LiveData.setValue,
        // which must run on the main thread.
        loadAd(adConfig, 0, 1) { isSuccessful, appOpenAd, _ ->
            result.setValue(AdLoadResult(isSuccessful, appOpenAd, adConfig))
        }
    }

    /**
     * 根據使用情境類型預先載入對應的廣告（type 為情境類型序號加一）
     */
    fun showAdsForType(type: Int) {
        // Any value other than 1, 2 or 4 loads nothing.
        when (type) {
            1 ->
                loadAdIfEmpty("app_open_interstitial")

            2 -> {
                loadAdIfEmpty("switch_app_in_choose_app_popup_interstitial")
                loadAdIfEmpty("display_notification_room_interstitial")
                loadAdIfEmpty("common_dialog_native")
            }

            4 ->
                loadAdIfEmpty("whatsapp_status_native")
        }
    }

    companion object {

        private const val TAG = "AdRepository"
    }
}
