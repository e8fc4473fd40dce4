package app.viewmodel

import app.ads2.AdRepository
import app.livedata.LiveDataHolder

class SplashViewModel(private val adRepository: AdRepository) : BaseViewModel() {
    private var status = 1
    val finishEvent = LiveDataHolder<Unit?>()
    val progressValue = LiveDataHolder<Int?>()
    val adEvent = LiveDataHolder<Any?>()
    val appOpenAdSkipped = LiveDataHolder<Boolean?>()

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

    val finishEventLive = finishEvent
    val progressValueLive = progressValue
    val adEventLive = adEvent
    val appOpenAdSkippedLive = appOpenAdSkipped
}
