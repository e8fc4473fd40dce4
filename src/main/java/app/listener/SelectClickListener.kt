/*
 * Filters enableAppViewModel.allApps down to the selected entries and passes them, with both flags
 * true, to appViewModel.enableApps. The save is started before dismiss is called.
 */
package app.listener

import android.view.View
import app.dialog.SelectEnableAppDialog

/**
 * Done: saves every ticked app (not only those the search shows) as the monitored list, refreshes
 * the messages list and closes the dialog.
 */
class SelectClickListener(private val dialog: SelectEnableAppDialog, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.appViewModel.enableApps(dialog.enableAppViewModel.allApps.filter { it.isSelected }, true, true)
        dialog.dismiss()
    }
}
