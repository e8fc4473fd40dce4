/*
 * Row holder for picking an app. Binding shows the entry's icon, name and selection mark, and a
 * click listener built from the holder is attached once at creation.
 */
package com.talrobex.recovermessage.ui.holder

import androidx.core.view.isVisible
import com.talrobex.recovermessage.data.entities.AdapterData
import com.talrobex.recovermessage.data.entities.WhatsAppInfoEntity
import com.talrobex.recovermessage.ui.base.BaseViewHolder
import com.talrobex.recovermessage.databinding.ChooseAppBinding
import listener.ChooseAppClickListener

class ChooseAppHolder(
    private val binding: ChooseAppBinding,
    val selectCallback: (WhatsAppInfoEntity, Int) -> Unit,
) : BaseViewHolder<WhatsAppInfoEntity>(binding.root) {

    companion object {
        const val TYPE = 0
    }

    init {
        // Set here rather than in bindData, so a recycled holder keeps one listener across all the
        // items it shows.
        binding.itemContainer.setOnClickListener(ChooseAppClickListener(this))
    }

    /**
     * Casts the item, so anything that is not a WhatsAppInfoEntity throws ClassCastException.
     * Storing it in data keeps the current entry with the holder, and both the mark's visibility
     * and the row's selected state follow isSelected.
     */
    override fun bindData(item: AdapterData.Data<*>) {
        item as WhatsAppInfoEntity
        data = item
        binding.ivIcon.setImageDrawable(item.getDrawable(context))
        binding.tvName.text = item.name
        binding.ivSelected.isVisible = item.isSelected
        binding.root.isSelected = item.isSelected
    }

}

// The layout's names for the row's views.
private val ChooseAppBinding.itemContainer get() = vWhatsapp
private val ChooseAppBinding.ivIcon get() = ivWhatsapp
private val ChooseAppBinding.tvName get() = tvWhatsapp
