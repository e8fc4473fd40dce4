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
        binding.vWhatsapp.setOnClickListener(EnableAppClickListener(this))
    }

    override fun bindData(item: AdapterData.Data<*>) {
        // Throws ClassCastException if any other data type is bound here.
        item as WhatsAppInfoEntity
        data = item
        binding.ivWhatsapp.setImageDrawable(item.getDrawable(context))
        binding.tvWhatsapp.text = item.name
        // Selection toggles the selected state of ivSelected rather than its visibility, so the
        // icon stays shown.
        binding.ivCheckBox.isSelected = item.isSelected
    }

}
