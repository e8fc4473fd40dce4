/*
 * Copies the given flag into the select-all icon's selected state.
 */
package app.guide

import com.talrobex.recovermessage.databinding.FMessagesRecoverBinding

class SetSelectedLambda(private val binding: FMessagesRecoverBinding) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        binding.ivSelectAll.isSelected = selected
    }
}
