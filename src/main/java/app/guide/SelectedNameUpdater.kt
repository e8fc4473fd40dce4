package app.guide

import app.databinding.ItemBinding

class SelectedNameUpdater(
    val fragment: MessagesRecoverFragment,
    val binding: ItemBinding
) : () -> Unit {
    override fun invoke() {
        // Anchors the popup menu to this item's selected-name row.
        MessagesRecoverFragment.showPopupMenu(fragment, binding.clSelectedWhatsappName)
    }
}
