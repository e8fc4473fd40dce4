/*
 * The popup is dismissed before onAddClick runs, so the next dialog does not open on top of the
 * popup.
 */
package app.ui3

import android.view.View

/**
 * The popup's "add" row: closes the popup and runs its add callback (opens the monitored-apps dialog).
 */
class PopupClickListener(private val popup: ChooseAppPopup) : View.OnClickListener {
    override fun onClick(v: View) {
        popup.dismiss()
        popup.onAddClick()
    }
}
