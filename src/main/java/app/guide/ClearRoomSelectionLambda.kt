package app.guide

import com.talrobex.recovermessage.databinding.SelectEnableAppBinding as SearchBinding

class ClearRoomSelectionLambda(private val controller: SearchBinding) : (Unit) -> Unit {
    override fun invoke(ignore: Unit) {
        // The argument is ignored; every emission returns the list to row 0.
        controller.rvList.scrollToPosition(0)
    }
}
