/*
 * Launches the review flow with requireActivity(), which throws if the dialog is detached, and
 * dismisses the dialog afterwards.
 */
package app.listener

import android.view.View
import app.dialog.RateAppDialog

/**
 * Submit of the rate dialog: hands over to the in-app review and closes the dialog.
 */
class SubmitClickListener(private val dialog: RateAppDialog, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.viewModel.launchReviewFlow(dialog.requireActivity())
        dialog.dismiss()
    }
}
