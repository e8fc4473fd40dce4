/*
 * Runs a search by launching a data load that applies a SelectApp, built from the query text, to
 * the message view model.
 */
package app.ui

import com.talrobex.recovermessage.ui.MainActivity
import app.viewmodel.SelectApp

class MainSearchCallback(val activity: MainActivity) : Function1<String, Unit> {
    override fun invoke(text: String): Unit {
        val viewModel = activity.getMessageViewModel()
        viewModel.launchDataLoad { SelectApp(text, viewModel)() }
    }
}
