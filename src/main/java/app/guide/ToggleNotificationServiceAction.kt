/*
 * Switches the NotiSaverService component off and then on again through the package manager,
 * without killing the app process.
 */
package app.guide

import android.content.ComponentName
import android.content.pm.PackageManager
import com.talrobex.recovermessage.service.NotiSaverService

internal class ToggleNotificationServiceAction(
    private val fragment: SettingsFragment
) : () -> Unit {
    override fun invoke() {
        // When the fragment has no context, such as when it is detached, nothing happens.
        fragment.context?.let { context ->
            val pm = context.packageManager
            pm.setComponentEnabledSetting(
                ComponentName(context, NotiSaverService::class.java),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
            // Enabling comes second, so the component ends in the enabled state. DONT_KILL_APP
            // applies to both changes.
            pm.setComponentEnabledSetting(
                ComponentName(context, NotiSaverService::class.java),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
        }
    }
}
