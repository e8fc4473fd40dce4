/*
 * Click action that starts the view model's review flow on the host activity and logs the click.
 */
package app.guide

import ads.Analytics

class RateAppAction(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.launchReviewFlow(fragment.requireActivity())
        Analytics.instance.logEvent("click_settings_rate_app", null)
    }
}
