/*
 * Click action that opens the system share chooser with a plain-text link. The link comes from
 * remote config, or from a built-in store link when that value is blank.
 */
package app.guide

import android.content.Intent
import ads.AppOpenAdManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class ShareAppAction(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        (fragment.service.value as AppOpenAdManager).skipNextResume = true
        val ctx = fragment.requireContext()
        val shareLink = FirebaseRemoteConfig.getInstance().getString("share_link").let { if (it.isBlank()) "https://play.google.com/store/apps/details?id=com.talrobex.recovermessage&referrer=share_link" else it }
        ctx.startActivity(
            Intent.createChooser(Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, shareLink)
                type = "text/plain"
            }, null)
        )
    }
}
