/*
 * Dismisses the BaseDialogFragment passed in, whatever view the listener is set on.
 */
package app.ui2

import android.view.View

/**
 * Dismisses the dialog when its root view (the area around the content) is tapped.
 */
class DismissOnClickListener(private val dialog: BaseDialogFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
