/*
 * Shows WhatsAppInfoEntity rows from i_enable_app through BaseListAdapter, with one NORMAL row
 * type. Holder creation finds four child views by id, packs them into an EnableAppBinding and
 * passes that to EnableAppHolder with the listener. Unlike the choose-app adapter, this listener
 * gets a Boolean and an Int rather than the entity.
 */
package com.talrobex.recovermessage.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.talrobex.recovermessage.R
import com.talrobex.recovermessage.data.entities.WhatsAppInfoEntity
import com.talrobex.recovermessage.ui.base.BaseViewHolder
import com.talrobex.recovermessage.ui.holder.EnableAppHolder
import com.talrobex.recovermessage.databinding.EnableAppBinding

class EnableAppAdapter(
    lifecycleOwner: LifecycleOwner,
    val listener: (Boolean, Int) -> Unit
) : BaseListAdapter<WhatsAppInfoEntity, WhatsAppInfoEntity.Type>(lifecycleOwner) {
    /**
     * Lists all Type constants; getItemViewType reports each row's type as its ordinal among them.
     */
    override fun getDataTypes(): Array<WhatsAppInfoEntity.Type> = WhatsAppInfoEntity.Type.values()

    override fun createViewHolder(
        parent: ViewGroup,
        type: WhatsAppInfoEntity.Type
    ): BaseViewHolder<WhatsAppInfoEntity> {
        val inflater = LayoutInflater.from(parent.context)
        // Exhaustive when over Type: a new constant needs a branch here before this compiles.
        return when (type) {
            WhatsAppInfoEntity.Type.NORMAL -> {
                // Inflated without attaching, because RecyclerView adds the row view itself later.
                val view = inflater.inflate(R.layout.i_enable_app, parent, false)
                // A missing id throws at once, with the resource name in the message, instead of
                // passing null into the binding.
                val ivCheckBox = view.findViewById<ImageView>(R.id.iv_check_box)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_check_box))
                val ivWhatsapp = view.findViewById<ImageView>(R.id.iv_whatsapp)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_whatsapp))
                val tvWhatsapp = view.findViewById<TextView>(R.id.tv_whatsapp)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_whatsapp))
                val vWhatsapp = view.findViewById<View>(R.id.v_whatsapp)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.v_whatsapp))
                // The view is cast to ConstraintLayout as the binding's root, so i_enable_app's
                // root element must be one.
                EnableAppHolder(EnableAppBinding(
                    view as ConstraintLayout,
                    ivCheckBox,
                    ivWhatsapp,
                    tvWhatsapp,
                    vWhatsapp
                ), listener)
            }
        }
    }
}
