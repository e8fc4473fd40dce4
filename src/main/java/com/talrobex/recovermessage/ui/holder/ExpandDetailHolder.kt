/*
 * Row holder for a detail item with a title and content. Its root layout forwards clicks to a
 * listener built from this holder, and the holder keeps the click callback and an expanded flag
 * for that listener.
 */
package com.talrobex.recovermessage.ui.holder

import com.talrobex.recovermessage.data.entities.AdapterData
import com.talrobex.recovermessage.data.entities.ExpandDetailBean
import com.talrobex.recovermessage.ui.base.BaseViewHolder
import com.talrobex.recovermessage.databinding.ExpandDetailBinding
import view.ExpandDetailClickListener

class ExpandDetailHolder(
    val binding: ExpandDetailBinding,
    val clickCallback: (ExpandDetailBean) -> Unit,
) : BaseViewHolder<ExpandDetailBean>(binding.root) {

    companion object {
        const val TYPE = 0
    }

    /**
     * Starts false, and bindData leaves it unchanged.
     */
    var expanded: Boolean = false

    init {
        binding.rootLayout.setOnClickListener(ExpandDetailClickListener(this, 1))
    }

    override fun bindData(item: AdapterData.Data<*>) {
        // Items that are not an ExpandDetailBean throw here.
        item as ExpandDetailBean
        data = item
        binding.tvTitle.text = item.title
        binding.tvContent.text = item.content
    }

}
