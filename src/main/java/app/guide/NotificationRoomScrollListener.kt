/*
 * Scroll listener that loads more messages for a notification room once the end of the list is
 * reached. On every scroll state change it compares the adapter's last index with the last
 * completely visible row. When they match, it asks the room view model to load messages for the
 * room's package and title, anchored at the time of the last loaded row.
 */
package app.guide

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrobex.recovermessage.data.entities.NotificationMessage
import com.talrobex.recovermessage.databinding.NotificationRoomBinding
import com.talrobex.recovermessage.ui.fragment.NotificationRoomFragment

class NotificationRoomScrollListener(private val fragment: NotificationRoomFragment, private val binding: NotificationRoomBinding) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
        val layoutMgr = binding.rvMessage.layoutManager as LinearLayoutManager
        val lastVisibleIndex = layoutMgr.findLastCompletelyVisibleItemPosition()
        val holderIndex = fragment.adapter.itemCount - 1
        // Example: with 20 items the load fires only when row 19 is fully shown. With an empty
        // adapter both sides are -1 (RecyclerView.NO_POSITION), so the load also fires.
        if (holderIndex == lastVisibleIndex) {
            val args = fragment.args.entity
            val roomVM = fragment.roomViewModel
            val packageName = args.packageName
            val title = args.title
            val list = roomVM.messages.value
            // The last (oldest) row's time is the anchor; an empty list, or a message without entity, uses
            // 0.
            val sinceTime = if (list.isNullOrEmpty()) 0L else {
                val message = list.last()
                when (message.type) {
                    // A date header row supplies its own datetime.
                    NotificationMessage.Type.DATE -> message.datetime
                    NotificationMessage.Type.MESSAGE -> message.entity?.postTime ?: 0L
                }
            }
            roomVM.loadMessages(packageName, title, sinceTime)
        }
    }
}
