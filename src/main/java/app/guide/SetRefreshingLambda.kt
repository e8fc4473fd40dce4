package app.guide

import com.talrobex.recovermessage.databinding.FMessagesRecoverBinding as ItemBinding

class SetRefreshingLambda(private val binding: ItemBinding) : (Boolean) -> Unit {
    override fun invoke(isRefreshing: Boolean) {
        // Mirrors the loading flag, so the spinner stops when loading ends.
        binding.srlList.isRefreshing = isRefreshing
    }
}
