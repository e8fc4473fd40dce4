/*
 * Dispatches a notification's action by its "notification_action" value. A plain "notification" is
 * ignored, and "select_app" starts a data-load coroutine that hands the package name to
 * SelectAppSuspend on the UI side.
 */
package app.viewmodel

import android.util.Log
import app.notifications.NotificationAction
import app.view.getClassTag

internal fun MainViewModel.handleNotificationAction(action: NotificationAction) {
    try {
        // An unknown or missing action value matches no branch and has no effect.
        when (action.values["notification_action"]) {
            "notification" -> {
                // Nothing to handle for this action
            }

            "select_app" -> {
                launchDataLoad {
                    try {
                        // Without a package_name, nothing is launched.
                        action.values["package_name"]?.let { packageName ->
                            launchUI { SelectAppSuspend(this@handleNotificationAction, packageName)() }
                        }
                    } catch (e: Exception) {
                        Log.e(
                            getClassTag(),
                            "handleNotificationActionMessagesRecover error: $e"
                        )
                    }
                }
            }
        }
    } catch (e: Exception) {
        // Errors here and inside the launched coroutine are only logged.
        Log.e(
            getClassTag(),
            "handleNotificationAction error: $e"
        )
    }
}
