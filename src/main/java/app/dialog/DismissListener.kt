/*
 * Any click on a view bound to this dismisses the SelectEnableAppDialog passed in.
 */
package app.dialog

import android.view.View

/**
 * Cancel: closes the dialog without saving.
 */
class DismissListener(private val dialog: SelectEnableAppDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
