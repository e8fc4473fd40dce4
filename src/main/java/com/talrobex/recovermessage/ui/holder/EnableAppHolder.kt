/*
 * Row holder for switching an app on or off. It shows the app's icon and name and a check box
 * whose selected state mirrors the entry's.
 */
package com.talrobex.recovermessage.ui.holder

import com.talrobex.recovermessage.data.entities.AdapterData
import com.talrobex.recovermessage.data.entities.WhatsAppInfoEntity
import com.talrobex.recovermessage.ui.base.BaseViewHolder
import com.talrobex.recovermessage.databinding.EnableAppBinding
import listener.EnableAppClickListener

class EnableAppHolder(
    private val binding: EnableAppBinding,
    val selectCallback: (Boolean, Int) -> Unit,
) : BaseViewHolder<WhatsAppInfoEntity>(binding.root) {

    companion object {
        const val TYPE = 0
    }

    init {
        // Created once per holder and kept while the holder is rebound to other items.
        binding.itemContainer.setOnClickListener(EnableAppClickListener(this))
    }

    override fun bindData(item: AdapterData.Data<*>) {
        item as WhatsAppInfoEntity
        data = item
        binding.ivIcon.setImageDrawable(item.getDrawable(context))
        binding.tvName.text = item.name
        // Only the check box's selected state changes; the row's own selected state and the box's
        // visibility are left as they are.
        binding.ivSelected.isSelected = item.isSelected
    }

}

// The layout's names for the row's views.
private val EnableAppBinding.itemContainer get() = vWhatsapp
private val EnableAppBinding.ivIcon get() = ivWhatsapp
private val EnableAppBinding.tvName get() = tvWhatsapp
private val EnableAppBinding.ivSelected get() = ivCheckBox
