/*
 * Binds one message row, showing the notification entity's text and the clock time of its
 * postTime.
 */
package com.talrobex.recovermessage.adapter

import androidx.lifecycle.LifecycleOwner
import com.talrobex.recovermessage.data.entities.AdapterData
import com.talrobex.recovermessage.data.entities.NotificationMessage
import com.talrobex.recovermessage.ui.base.BaseViewHolder
import com.talrobex.recovermessage.databinding.MessageContentBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MessageContentViewHolder(
    val binding: MessageContentBinding,
    val lifecycleOwner: LifecycleOwner
) :
    BaseViewHolder<NotificationMessage>(binding.root) {
    override fun bindData(item: AdapterData.Data<*>) {
        val d = item as NotificationMessage
        data = d
        // data is stored before this check, so an item with no entity is kept as the holder's data
        // while the views keep what they showed before.
        val entity = d.entity ?: return
        binding.tvContent.text = entity.text

        // postTime is read as epoch milliseconds in the default time zone; 14:05 local time prints
        // as 2:05 PM in an English locale.
        val timeString =
            SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date(entity.postTime))
        binding.tvTime.text = timeString
    }
}
