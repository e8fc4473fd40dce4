package app.guide

import com.talrobex.recovermessage.databinding.ItemBinding

class SetCountTextLambda(private val binding: ItemBinding) : (Int) -> Unit {
    override fun invoke(count: Int) {
        // Shows the raw decimal count, with no grouping or plural wording.
        binding.tvCount.text = count.toString()
    }
}
