package app.guide

import com.talrobex.recovermessage.databinding.FMessagesRecoverBinding as ItemBinding

class SetSelectedLambda(private val binding: ItemBinding) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        // The selected flag switches the button to its selected drawable state.
        binding.ivSelectAll.isSelected = selected
    }
}
