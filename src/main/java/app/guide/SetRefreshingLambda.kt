/*
 * Copies the given flag onto the swipe-refresh layout, showing its spinner while true.
 */
package app.guide

import com.talrobex.recovermessage.databinding.FMessagesRecoverBinding

class SetRefreshingLambda(private val binding: FMessagesRecoverBinding) : (Boolean) -> Unit {
    override fun invoke(isRefreshing: Boolean) {
        binding.srlList.isRefreshing = isRefreshing
    }
}
