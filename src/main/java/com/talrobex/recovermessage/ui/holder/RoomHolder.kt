/*
 * Row holder for a notification room that shows the entry's round avatar, title, text and post
 * date. It marks selected rows with a border and passes taps and long presses to listeners built
 * from itself.
 */
package com.talrobex.recovermessage.ui.holder

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.talrobex.recovermessage.R
import com.talrobex.recovermessage.data.entities.AdapterData
import com.talrobex.recovermessage.data.entities.NotificationRoom
import com.talrobex.recovermessage.ui.base.BaseViewHolder
import com.talrobex.recovermessage.databinding.RoomBinding
import listener.RoomClickListener
import listener.RoomLongClickListener
import java.text.SimpleDateFormat
import java.util.Date

class RoomHolder(
    private val binding: RoomBinding,
    val roomCallback: (NotificationRoom, Int) -> Unit,
    val roomLongClickCallback: (NotificationRoom, Int) -> Unit,
) : BaseViewHolder<NotificationRoom>(binding.root) {

    companion object {
        const val TYPE = 0
    }

    init {
        // Both listeners are set once per holder and stay in place through rebinding.
        binding.itemContainer.setOnClickListener(RoomClickListener(this))
        binding.itemContainer.setOnLongClickListener(RoomLongClickListener(this))
    }

    override fun bindData(item: AdapterData.Data<*>) {
        item as NotificationRoom
        data = item
        Glide.with(context)
            .load(item.entity.imageFilePath)
            .transform(CircleCrop())
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .into(binding.ivAvatar)
        binding.tvTitle.text = item.entity.title
        binding.tvText.text = item.entity.text
        // postTime is read as epoch milliseconds in the default time zone, so a value of 0 prints
        // 01/01/1970 where that zone is UTC.
        binding.tvTime.text = SimpleDateFormat("dd/MM/yyyy")
            .format(Date(item.entity.postTime))
        // Both branches set a background, so a recycled row never keeps the previous item's
        // selection border.
        if (item.isSelected) {
            binding.itemContainer.setBackgroundResource(R.drawable.bg_border_4dp_33000000_r10)
        } else {
            binding.itemContainer.setBackgroundResource(R.drawable.ripple_dark)
        }
    }

}
