/*
 * Shows a message list that mixes two row kinds by NotificationMessage.Type. MESSAGE items become
 * MessageContentViewHolder rows from i_message_content, and DATE items become
 * MessageDateViewHolder rows from i_message_date. Both holders receive the adapter's
 * lifecycleOwner. Which items are date rows is set by whoever builds the submitted list; the
 * adapter only follows each item's dataType.
 */
package com.talrobex.recovermessage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.talrobex.recovermessage.R
import com.talrobex.recovermessage.data.entities.NotificationMessage
import com.talrobex.recovermessage.ui.base.BaseViewHolder
import com.talrobex.recovermessage.databinding.MessageContentBinding
import com.talrobex.recovermessage.databinding.MessageDateBinding

class NotificationRoomAdapter(lifecycleOwner: LifecycleOwner) :
    BaseListAdapter<NotificationMessage, NotificationMessage.Type>(lifecycleOwner) {
    /**
     * View type ints are the ordinals of these constants, so the enum order decides which int each
     * row kind gets.
     */
    override fun getDataTypes(): Array<NotificationMessage.Type> = NotificationMessage.Type.values()

    override fun createViewHolder(
        parent: ViewGroup,
        type: NotificationMessage.Type
    ): BaseViewHolder<NotificationMessage> {
        val inflater = LayoutInflater.from(parent.context)
        // Exhaustive over the Type constants; adding one requires a branch here before the code
        // compiles.
        return when (type) {
            NotificationMessage.Type.MESSAGE -> {
                // Both branches inflate without attaching to parent, and both throw if a required
                // TextView id is missing from the layout.
                val view = inflater.inflate(R.layout.i_message_content, parent, false)
                val tvContent = view.findViewById<TextView>(R.id.tv_content)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_content))
                val tvTime = view.findViewById<TextView>(R.id.tv_time)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_time))
                // The holder gets the same lifecycleOwner on which BaseListAdapter also registers
                // every holder it creates.
                MessageContentViewHolder(
                    MessageContentBinding(
                        view as ConstraintLayout,
                        tvContent,
                        tvTime
                    ), lifecycleOwner = lifecycleOwner
                )
            }
            NotificationMessage.Type.DATE -> {
                val view = inflater.inflate(R.layout.i_message_date, parent, false)
                val tvDate = view.findViewById<TextView>(R.id.tv_date)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_date))
                MessageDateViewHolder(
                    MessageDateBinding(
                        view as ConstraintLayout,
                        tvDate
                    ), lifecycleOwner = lifecycleOwner
                )
            }
        }
    }
}
