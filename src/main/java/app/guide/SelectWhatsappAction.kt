/*
 * Opens the fragment's popup menu, anchored on the clSelectWhatsapp view of the binding passed in.
 */
package app.guide

import com.talrobex.recovermessage.databinding.FMessagesRecoverBinding

internal class SelectWhatsappAction(
    private val fragment: MessagesRecoverFragment,
    private val binding: FMessagesRecoverBinding
) : () -> Unit {
    override fun invoke() {
        fragment.showPopupMenu(binding.clSelectWhatsapp)
    }
}
