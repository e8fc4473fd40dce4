/*
 * When invoked, ignores the passed list and submits a mutable copy of the view model's current
 * messages, or null, to the adapter.
 */
package app.guide

import app.viewmodel.NotificationRoomViewModel
import com.talrobex.recovermessage.ui.fragment.NotificationRoomFragment

class NotificationListObserver(
    private val fragment: NotificationRoomFragment,
    private val viewModel: NotificationRoomViewModel
) : Function1<List<*>, Unit> {
    override fun invoke(value: List<*>) {
        fragment.adapter.submitList(viewModel.messages.value?.toMutableList())
    }
}
