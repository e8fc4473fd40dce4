package app.viewmodel

import ads.Analytics
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.adcore.AppOpenAd
import app.ads2.AdRepository
import app.view.openGooglePlayStore

class SplashViewModel(val adRepository: AdRepository) : BaseViewModel() {
    var status = 1
    val finishEvent = MutableLiveData<Unit>()
    val progressValue = MutableLiveData<Int>()
    val adEvent = MutableLiveData<AppOpenAd>()
    val appOpenAdSkipped = MutableLiveData<Boolean>()

    /**
     * Cleared from outside, this ends the startTimeout loop early.
     */
    var timeoutActive = false
    var adShown = false

    /**
     * Status starts at 1. It changes only from correctStatus, and the result reports whether it
     * changed.
     */
    fun compareAndSetStatus(correctStatus: Int, newStatus: Int): Boolean =
        if (status == correctStatus) {
            status = newStatus
            true
        } else {
            false
        }

    /** Upgrade from the update dialog: the store page of the configured gpUrl. */
    fun startUpdate(context: Context) = openGooglePlayStore(context)

    /** A skipped recommended update is reported; the dialog itself goes on. */
    fun skipUpdate() = Analytics.instance.logEvent("skip_update_dialog", null)

    val finishEventLive = finishEvent
    val progressValueLive = progressValue
    val adEventLive = adEvent
    val appOpenAdSkippedLive = appOpenAdSkipped
}
