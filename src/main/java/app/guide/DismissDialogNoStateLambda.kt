/*
 * Stateless callback that dismisses whichever dialog fragment it is handed.
 */
package app.guide

import app.ui2.BaseDialogFragment

object DismissDialogNoStateLambda : (BaseDialogFragment) -> Unit {
    override fun invoke(dialog: BaseDialogFragment) {
        dialog.dismiss()
    }
}
