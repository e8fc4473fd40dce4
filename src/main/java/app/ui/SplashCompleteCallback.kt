/*
 * Starts a timeout when splash work completes, but only if no ad has been shown yet. It then
 * always starts the progress run. Both go through the view model's data-load launcher.
 */
package app.ui

import com.talrobex.recovermessage.ui.SplashActivity
import app.viewmodel.startProgress
import app.viewmodel.startTimeout

internal class SplashCompleteCallback(val activity: SplashActivity) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit): Unit {
        val viewModel = activity.viewModel2
        if (!viewModel.adShown) {
            viewModel.launchDataLoad { viewModel.startTimeout() }
        }
        val v = activity.viewModel2
        v.launchDataLoad { v.startProgress() }
    }
}
