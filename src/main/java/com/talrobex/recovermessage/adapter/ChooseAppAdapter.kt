/*
 * Shows WhatsAppInfoEntity items through BaseListAdapter, with a single NORMAL row type. Creating
 * a holder inflates i_choose_app, fetches four child views by id and wraps them in a
 * ChooseAppBinding. ChooseAppHolder receives that binding together with the listener, which takes
 * the entity and an Int.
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
import com.talrobex.recovermessage.ui.holder.ChooseAppHolder
import com.talrobex.recovermessage.databinding.ChooseAppBinding

class ChooseAppAdapter(
    lifecycleOwner: LifecycleOwner,
    val listener: (WhatsAppInfoEntity, Int) -> Unit
) : BaseListAdapter<WhatsAppInfoEntity, WhatsAppInfoEntity.Type>(lifecycleOwner) {
    /**
     * The view type ints are the ordinals of these constants.
     */
    override fun getDataTypes(): Array<WhatsAppInfoEntity.Type> = WhatsAppInfoEntity.Type.values()

    override fun createViewHolder(
        parent: ViewGroup,
        type: WhatsAppInfoEntity.Type
    ): BaseViewHolder<WhatsAppInfoEntity> {
        val inflater = LayoutInflater.from(parent.context)
        // The when covers every Type constant; adding a constant makes this fail to compile until
        // it gets its own branch.
        return when (type) {
            WhatsAppInfoEntity.Type.NORMAL -> {
                // attachToRoot is false, so parent only supplies layout params and RecyclerView
                // attaches the row view itself.
                val view = inflater.inflate(R.layout.i_choose_app, parent, false)
                // Each lookup throws an NPE naming the missing id's resource, so a layout that
                // lacks a view fails when the holder is built, not at bind time.
                val ivSelected = view.findViewById<ImageView>(R.id.iv_selected)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_selected))
                val ivWhatsapp = view.findViewById<ImageView>(R.id.iv_whatsapp)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_whatsapp))
                val tvWhatsapp = view.findViewById<TextView>(R.id.tv_whatsapp)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_whatsapp))
                val vWhatsapp = view.findViewById<View>(R.id.v_whatsapp)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.v_whatsapp))
                // The inflated root must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                ChooseAppHolder(ChooseAppBinding(
                    view as ConstraintLayout,
                    ivSelected,
                    ivWhatsapp,
                    tvWhatsapp,
                    vWhatsapp
                ),
                    listener
                )
            }
        }
    }
}
