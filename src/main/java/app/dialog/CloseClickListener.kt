/*
 * Dismisses the RateAppDialog it was built with, whichever view was clicked.
 */
package app.dialog

import android.view.View

/**
 * Close button of the rate dialog.
 */
class CloseClickListener(private val dialog: RateAppDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
