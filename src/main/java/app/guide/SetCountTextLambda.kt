/*
 * Shows the checked count as decimal text; for example, 3 becomes "3".
 */
package app.guide

import com.talrobex.recovermessage.databinding.FMessagesRecoverBinding

class SetCountTextLambda(private val binding: FMessagesRecoverBinding) : (Int) -> Unit {
    override fun invoke(count: Int) {
        binding.tvCheckedCounter.text = count.toString()
    }
}
