/*
 * Polls every 100 ms until an ad is shown or the remote-configured timeout passes, and on a
 * timeout without an ad marks the app open ad as skipped.
 */
package app.viewmodel

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.delay

internal suspend fun SplashViewModel.startTimeout() {
    timeoutActive = true
    val timeout =
        FirebaseRemoteConfig.getInstance().getLong("splash_time_out_duration")
            .toInt() * 1000L
    val period = 100L
    var elapsed = 0L
    // For example, a 5 second timeout ends after 50 ticks, and setting adShown or clearing
    // timeoutActive elsewhere stops the loop sooner.
    while (!adShown && timeoutActive) {
        delay(period)
        elapsed += period
        if (elapsed >= timeout) {
            timeoutActive = false
        }
    }
    if (elapsed >= timeout && !adShown) {
        launchUI {
            if (appOpenAdSkipped.value != true) {
                appOpenAdSkipped.value = true
            }
        }
    }
}
