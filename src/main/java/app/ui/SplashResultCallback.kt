/*
 * Moves the splash status from 2 back to 1 after an ad closes. The update check runs only if that
 * move succeeds.
 */
package app.ui

import com.talrobex.recovermessage.ui.SplashActivity

internal class SplashResultCallback(val activity: SplashActivity) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean): Unit {
        if (activity.viewModel2.compareAndSetStatus(2, 1))
            SplashActivity.checkForUpdate(activity)
    }
}
