/*
 * Decides for each placement whether an ad should be shown, and reports the outcome through three
 * LiveData streams: a ready ad to display, a reward result, or the placement name when nothing is
 * shown. All counters are kept per placement in AdRepository maps and in the daily counts from
 * storage. These are the interval cycle, retry counts, last-shown times, and lastLoadTimes, which
 * is used as a count. shouldShowAd checks the interval, delay and daily limit, then either grants
 * the reward directly or calls showLoadedAd. After showAd's ad is dismissed, showOrSkipAd calls
 * showLoadedAd again while the retry count is below the config's show count.
 */
package app.viewmodel

import android.app.Activity
import android.util.Log
import ads.AdRewardResult
import app.adcore.AppOpenAd
import com.talrobex.recovermessage.data.entities.AdConfig
import androidx.lifecycle.MutableLiveData
import app.ads2.AdRepository
import storage.getDailyCount
import storage.saveDailyCount
import app.view.isSameDay

private const val TAG = "AdViewModel"

class AdViewModel(private val adRepository: AdRepository) : BaseViewModel() {

    private val applicationIntervalFinish = MutableLiveData<Any>()

    /**
     * Carries the ad that showLoadedAd found ready to show; adEventsLive is the same mutable
     * instance, not a read-only view.
     */
    private val adEvents = MutableLiveData<AppOpenAd>()
    val adEventsLive = adEvents

    private val rewardEvents = MutableLiveData<AdRewardResult>()
    val rewardEventsLive = rewardEvents

    private val placementEvents = MutableLiveData<String>()
    val placementEventsLive = placementEvents

    //====Functions====//

    /**
     * Checks the show conditions of the placement and shows the loaded ad when they are met
     *
     * @return true if the ad was shown or the reward was granted directly
     */
    fun shouldShowAd(placement: String): Boolean {

        val config: AdConfig? = adRepository.getAdConfig(placement)
        // With no config the interval is 1, so bumpInterval cycles the count over 0..1; in general
        // an ad can be shown on every (interval + 1)th call that passes the delay.
        val interval = config?.showCondition?.getInterval() ?: 1
        val accumulatedAdInterval = adRepository.getShowCount(placement)
        // Delay is configured in minutes; for example, 1.5 becomes 90000 ms.
        val delayTime = ((config?.showCondition?.getDelayTime() ?: 0f) * 60000L).toLong()
        val currentTime = System.currentTimeMillis()
        val lastShowTime = adRepository.getLastShownTime(placement)
        val deltaTime = currentTime - lastShowTime

        // The accumulated interval must be back at zero and more time than the delay must have
        // passed since the last show.
        val shouldMeet = ((accumulatedAdInterval == 0   // 廣告間隔已歸零
                && deltaTime > delayTime                // 相距上次展示後的經過的時間

                ))

        // 是否為首次達到廣告條件：
        val isShowAdInFirstTime = config?.showCondition?.isFirstTimeShown ?: true
        // lastLoadTimes holds the counter raised by incrementTotalCount, not a time; zero means
        // the show condition has not yet been reached for this placement.
        val reachedAdConditionCount = adRepository.lastLoadTimes[placement] ?: 0L
        val skipFirstTime = !isShowAdInFirstTime && reachedAdConditionCount == 0L

        // 檢查是否disable廣告
        val isAdDisable = adRepository.isAdDisabled(placement)

        // 檢查同一天已經展示的次數
        val (date, count) = getDailyCount(placement) as Pair<*, *>
        // The stored pair is cast as a Long date and an Int count; when the date is not today, the
        // stored count is reset to 0 and 0 is used.
        val existsToday = (date as Long).isSameDay()
        val adShowCountToday = if (existsToday) count as Int else {
            saveDailyCount(placement, 0)
            0 // reset
        }

        // 檢查次數限制
        val adShowLimit = config?.showCondition?.dailyShowLimit ?: 0
        // A limit of 0 or less means no daily limit; for example, limit 3 with 3 shows today gives
        // true.
        val dailyLimitReached = 1 <= adShowLimit && adShowLimit <= adShowCountToday // ex.一天一次 => 1 <= 1 && 1 <= 1

        // 開始展示廣告
        var result: Boolean
        if (shouldMeet && !dailyLimitReached) {
            Log.e(TAG, "廣告展示條件：符合 $placement, interval=$interval, accumulatedAdInterval=$accumulatedAdInterval, delayTime=$delayTime, deltaTime=$deltaTime, skipFirstTime=$skipFirstTime, isAdDisable=$isAdDisable, reachedAdConditionCount=$reachedAdConditionCount, adShowCountToday=$adShowCountToday, adShowLimit=$adShowLimit")
            // A reward is granted without an ad, with the same bookkeeping as a real show; the
            // retry counter is then cleared, so showOrSkipAd has no chain to continue.
            if (skipFirstTime || isAdDisable) {
                val config = adRepository.getAdConfig(placement)
                if (config != null) {
                    Log.e(TAG, "skipFirstTime=${skipFirstTime}, isAdDisable=${isAdDisable}, 並直接給獎勵")
                    recordAdShown(placement)
                    incrementAdCounter(placement)
                    // 記錄展示次數(同一天)
                    incrementShowCount(placement)
                    rewardEvents.setValue(AdRewardResult(config, true))
                    resetAdCounter(placement)
                }
                // Even when no config is found, the total count still grows and the call reports
                // true.
                incrementTotalCount(placement)
                result = true
            } else {
                // show loaded ad
                incrementTotalCount(placement)
                // The empty callback means the result depends only on whether a loaded ad is ready
                // right now.
                result = showLoadedAd(placement) {}
            }
        } else {
            // skip
            Log.e(TAG, "廣告展示條件：不符合，跳過 $placement, interval=$interval, accumulatedAdInterval=$accumulatedAdInterval, delayTime=$delayTime, deltaTime=$deltaTime, skipFirstTime=$skipFirstTime, isAdDisable=$isAdDisable, reachedAdConditionCount=$reachedAdConditionCount, adShowCountToday=$adShowCountToday, adShowLimit=$adShowLimit")
            // Emitting the placement lets an observer continue without an ad.
            placementEvents.setValue(placement)
            result = false
        }

        // 超過延遲時間時累加廣告間隔
        if (deltaTime > delayTime) {
            bumpInterval(placement, interval)

            if (skipFirstTime) {
                bumpInterval(placement, interval)
            }
        }

        return result
    }

    fun showOrSkipAd(config: AdConfig) {
        val retryCount = adRepository.getRetryCount(config.placement)
        val showCount = config.getShowCount()
        // With a show count of 2, the first dismissal sees retry 1 < 2 and shows again; the second
        // sees 2 and resets.
        if (retryCount < showCount) {
            showLoadedAd(config.placement) { result ->
                if (!result) {
                    // If nothing was ready, the counter is cleared so the next chain starts from
                    // zero.
                    resetAdCounter(config.placement)
                }
            }
        } else {
            resetAdCounter(config.placement)
        }
    }

    fun showLoadedAd(
        placement: String,
        callback: (Boolean) -> Unit
    ): Boolean {
        val showResult: Boolean
        // The current ad is read before requestAd, which runs on every call; canShow also rejects
        // an ad that is already showing.
        adRepository.adLoaders[placement]?.value?.ad.let { ad ->
            adRepository.requestAd(placement)
            val canShow = ad != null && ad.isLoaded() && !ad.isShowing
            if (canShow) {
                recordAdShown(placement)
                incrementAdCounter(placement) // ad counter ++
                incrementShowCount(placement)
            }

            // 廣告可展示 或 無廣告可展示 後續動作
            // notify result
            if (canShow) {
                Log.e(TAG, "展示 $placement ")
                adEvents.setValue(ad!!) // show ad
                showResult = true
            } else {
                Log.e(TAG, "廣告尚未加載完成，跳過 $placement ")
                placementEvents.setValue(placement)
                showResult = false
            }
            // The callback runs synchronously, before the result is returned.
            callback(showResult)
        }
        return showResult
    }

    fun resetAdCounter(placement: String) {
        adRepository.retryCounts[placement] = 0
    }

    fun incrementAdCounter(placement: String) {
        val count = adRepository.getRetryCount(placement)
        adRepository.retryCounts[placement] = count + 1
    }

    fun recordAdShown(placement: String) {
        adRepository.lastShownTimes[placement] = System.currentTimeMillis()
        adRepository.getLastShownTime(placement)
    }

    /**
     * 展示 baseAd，並在結束後發送獎勵結果
     */
    fun showAd(activity: Activity, baseAd: AppOpenAd) {
        // The handler is set before show so that dismissal clears isShowing, emits the reward with
        // the dismiss result, and then continues the retry chain.
        baseAd.onDismissed = { result: Boolean ->
            baseAd.isShowing = false
            rewardEvents.setValue(AdRewardResult(baseAd.config, result))
            showOrSkipAd(baseAd.config)
        }
        // Marking the ad as showing first stops showLoadedAd from emitting the same ad while it is
        // on screen.
        baseAd.isShowing = true
        baseAd.show(activity)
    }



    //====Tools====//

    /**
     * 累加廣告間隔，並以 interval + 1 取餘數
     */
    fun bumpInterval(placement: String, interval: Int) {
        val raw = adRepository.getShowCount(placement)
        val size = interval + 1
        // The guard prevents a modulo by zero when the interval is -1.
        if (size > 0) {
            adRepository.showCounts[placement] = (raw + 1) % size
        }
    }

    fun incrementShowCount(placement: String) {
        // Adds one to the stored count without checking its date; only shouldShowAd resets a count
        // from an earlier day.
        val (_, count) = getDailyCount(placement) as Pair<*, *>
        saveDailyCount(placement, (count as Int) + 1)
    }

    fun incrementTotalCount(placement: String) {
        val count = adRepository.lastLoadTimes[placement] ?: 0L
        adRepository.lastLoadTimes[placement] = count + 1
    }

}
