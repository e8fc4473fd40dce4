/*
 * Binds a date-header row, labelling it with the today string, the yesterday string or a formatted
 * date, depending on how its datetime compares with the start of today.
 */
package com.talrobex.recovermessage.adapter

import androidx.lifecycle.LifecycleOwner
import com.talrobex.recovermessage.R
import com.talrobex.recovermessage.data.entities.AdapterData
import com.talrobex.recovermessage.data.entities.NotificationMessage
import com.talrobex.recovermessage.ui.base.BaseViewHolder
import app.view.formatDate
import app.view.startOfDay
import com.talrobex.recovermessage.databinding.MessageDateBinding

class MessageDateViewHolder(
    val binding: MessageDateBinding,
    val lifecycleOwner: LifecycleOwner
) :
    BaseViewHolder<NotificationMessage>(binding.root) {

    override fun bindData(item: AdapterData.Data<*>) {
        val d = item as NotificationMessage
        data = d
        val today = System.currentTimeMillis().startOfDay()
        when {
            d.datetime >= today -> binding.tvDate.setText(R.string.messages_date_today)
            // Yesterday covers the 86,400,000 ms (24 h) before today's start T: T − 3,600,000
            // falls here, while T − 86,400,001 goes to formatDate.
            d.datetime < today && d.datetime >= today - 24 * 60 * 60_000L -> binding.tvDate.setText(
                R.string.messages_date_yesterday
            )
            else -> binding.tvDate.text = d.datetime.formatDate()
        }
    }
}

// Receiver forms of the app.view date helpers.
private fun Long.startOfDay() = startOfDay(this)
private fun Long.formatDate() = formatDate(this)
