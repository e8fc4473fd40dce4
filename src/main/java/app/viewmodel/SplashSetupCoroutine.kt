/*
 * Reads the stored country code, logs how long the read took as an analytics event, then signals
 * the splash to finish.
 */
package app.viewmodel

import ads.Analytics
import android.os.Bundle
import app.prefs.CachedSharedPreferences
import app.view.formatDuration
import java.util.Locale

internal fun SplashViewModel.setup() {
    val startTime = System.currentTimeMillis()

    // A blank or missing stored code falls back to the device locale's country.
    val countryCode =
        CachedSharedPreferences.getInstance("pref_settings")
            .getString("key_ip_country_code", "")
            ?.ifBlank { Locale.getDefault().country } ?: Locale.getDefault().country

    val duration = formatDuration(System.currentTimeMillis() - startTime)
    Analytics.instance.logEvent("get_country_code_duration", Bundle().apply {
        putString("time", duration)
    })

    launchUI { finishEvent.value = Unit }
}
