/*
 * Callback that ignores its Unit argument and scrolls the list back to its first row.
 */
package app.guide

import com.talrobex.recovermessage.databinding.SelectEnableAppBinding

class ClearRoomSelectionLambda(private val controller: SelectEnableAppBinding) : (Unit) -> Unit {
    override fun invoke(ignore: Unit) {
        controller.rvList.scrollToPosition(0)
    }
}
