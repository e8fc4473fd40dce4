/*
 * Adds the dialog through the fragment's childFragmentManager, so it belongs to that fragment.
 * addFragmentSafely performs the actual transaction.
 */
package app.guide

import app.dialog.RateAppDialog
import app.view.addFragmentSafely
import com.talrobex.recovermessage.ui.fragment.MainFragment

/**
 * The Unit argument is ignored; every call adds a new RateAppDialog.
 */
class ShowRateAppDialogAction(val fragment: MainFragment) : (Unit) -> Unit {
    override fun invoke(v: Unit) {
        fragment.childFragmentManager.addFragmentSafely(
            RateAppDialog.newInstance()
        )
    }
}
