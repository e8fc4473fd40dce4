/*
 * Dialog callback that just dismisses the dialog it receives.
 */
package app.guide

import app.ui2.BaseDialogFragment

object DismissDialogAction : (BaseDialogFragment) -> Unit {
    override fun invoke(dialogFragment: BaseDialogFragment) {
        dialogFragment.dismiss()
    }
}
