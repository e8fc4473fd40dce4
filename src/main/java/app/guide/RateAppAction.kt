package app.guide

import ads.Analytics

class RateAppAction(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.rateApp(fragment.requireActivity())
        // Logged after rateApp returns; an exception there skips the event.
        Analytics.logEvent("click_settings_rate_app", null)
    }
}
