/*
 * Adapts NotificationRoom items to BaseListAdapter, with NotificationRoom.Type as the set of view
 * types. For each type it inflates a RoomBinding and wraps it in a RoomHolder that carries the
 * click and long-click callbacks passed to the constructor.
 */
package com.talrobex.recovermessage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.talrobex.recovermessage.databinding.RoomBinding
import com.talrobex.recovermessage.data.entities.NotificationRoom
import com.talrobex.recovermessage.ui.base.BaseViewHolder
import com.talrobex.recovermessage.ui.holder.RoomHolder

class RoomAdapter(
    lifecycleOwner: LifecycleOwner,
    private val onItemClick: (room: NotificationRoom, index: Int) -> Unit,
    private val onItemLongClick: (room: NotificationRoom, index: Int) -> Unit,
) : BaseListAdapter<NotificationRoom, NotificationRoom.Type>(lifecycleOwner) {
    /**
     * Cached once, because each call to values() allocates a new array.
     */
    private val roomTypes = NotificationRoom.Type.values()

    override fun getDataTypes() = roomTypes

    override fun createViewHolder(parent: ViewGroup, type: NotificationRoom.Type): BaseViewHolder<NotificationRoom> {
        type as NotificationRoom.Type
        val inflater = LayoutInflater.from(parent.context)
        // Used as an expression, this when must cover every Type constant, so adding a constant
        // will not compile until a branch is added here.
        return when (type) {
            NotificationRoom.Type.ROOM -> {
                RoomHolder(
                    binding = RoomBinding.inflate(inflater, parent, false),
                    roomCallback = onItemClick,
                    roomLongClickCallback = onItemLongClick
                )
            }
        }
    }
}
