/*
 * Ignores the list on any list update and reruns the notification listener check on the main
 * activity.
 */
package app.ui

import com.talrobex.recovermessage.ui.MainActivity

class MainListUpdateCallback(val activity: MainActivity) : Function1<List<*>, Unit> {
    override fun invoke(list: List<*>): Unit {
        MainActivity.enableNotificationListenerIfNeeded(activity)
    }
}
