/*
 * Zero-argument callback holding the fragment and its binding. Each invoke asks the fragment to
 * show its popup menu, anchored to a view from that binding.
 */
package app.guide

import com.talrobex.recovermessage.databinding.FMessagesRecoverBinding

class ShowPopupFromSelectedNameAction(
    val fragment: MessagesRecoverFragment,
    val binding: FMessagesRecoverBinding
) : () -> Unit {
    override fun invoke() {
        // Anchors the popup menu to this item's selected-name row.
        fragment.showPopupMenu(binding.clSelectedWhatsappName)
    }
}
