/*
 * Reruns the notification listener check on any refresh signal, whether true or false.
 */
package app.ui

import com.talrobex.recovermessage.ui.MainActivity

class MainRefreshCallback(val activity: MainActivity) : Function1<Boolean, Unit> {
    override fun invoke(refresh: Boolean): Unit {
        MainActivity.enableNotificationListenerIfNeeded(activity)
    }
}
