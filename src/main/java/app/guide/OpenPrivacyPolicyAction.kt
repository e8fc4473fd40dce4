/*
 * Click action that opens the privacy policy URL from remote config in an external viewer and logs
 * the click. When the configured value is blank, it falls back to a fixed address.
 */
package app.guide

import ads.AppOpenAdManager
import ads.Analytics
import android.content.Intent
import android.net.Uri
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class OpenPrivacyPolicyAction(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        val url = FirebaseRemoteConfig.getInstance().getString("url_privacy_policy").let { if (it.isBlank()) "https://privacy-policy.example/" else it }
        if (!url.isBlank()) {
            val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
            val service = fragment.service.value as AppOpenAdManager
            // The ad manager's skipNextResume flag is set before the external activity starts; the
            // cast fails if the service is another type.
            service.skipNextResume = true
            fragment.startActivity(intent)
        }
        Analytics.instance.logEvent("click_settings_private_policy", null)
    }
}
