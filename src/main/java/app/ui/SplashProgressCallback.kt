/*
 * Pushes each progress value into the splash progress bar.
 */
package app.ui

import com.talrobex.recovermessage.ui.SplashActivity

internal class SplashProgressCallback(val activity: SplashActivity) : Function1<Int, Unit> {
    override fun invoke(progress: Int) {
        activity.binding.progressBar.setProgress(progress)
    }
}
