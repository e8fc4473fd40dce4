/*
 * Requests write-external-storage permission through the splash activity's permission helper,
 * passing 1 and a SplashNavigateCallback.
 */
package app.ui

import android.Manifest
import com.talrobex.recovermessage.ui.SplashActivity

class StoragePermissionRequest(private val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        val helper = activity.permissionHelper
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        helper.tryToGrantedPermission(activity, 1, permissions, SplashNavigateCallback(activity))
    }
}
