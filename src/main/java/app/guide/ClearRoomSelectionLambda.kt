package app.guide

import com.talrobex.recovermessage.databinding.SearchBinding

class ClearRoomSelectionLambda(private val controller: SearchBinding) : (Unit) -> Unit {
    override fun invoke(ignore: Unit) {
        // The argument is ignored; every emission returns the list to row 0.
        controller.rvApps.scrollToPosition(0)
    }
}
