/*
 * Advances the splash progress from 0 to 100 in equal steps spread over the remote-configured
 * duration, posting each value to progressValue.
 */
package app.viewmodel

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.delay

internal suspend fun SplashViewModel.startProgress() {
    val finishProgress = 100
    val duration =
        FirebaseRemoteConfig.getInstance().getLong("splash_progress_duration")
            .toInt() * 1000L
    // For example, 3 seconds gives 3000 / 100 = 30 ms per step.
    val durationPer = duration / finishProgress
    var progress = 0
    while (true) {
        if (progress == finishProgress) {
            break
        }
        delay(durationPer)
        progress++
        launchUI { progressValue.value = progress }
    }
}
