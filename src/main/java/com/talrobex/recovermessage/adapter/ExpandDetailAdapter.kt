/*
 * Shows ExpandDetailBean rows through BaseListAdapter, with the single NORMAL type. Each holder
 * inflates i_expand_detail, gathers five child views by id plus the root into an
 * ExpandDetailBinding, and hands that and the listener to ExpandDetailHolder. The listener
 * receives the bean; when the caller passes none, it defaults to NoOpExpandDetailAction.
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
import com.talrobex.recovermessage.data.entities.ExpandDetailBean
import com.talrobex.recovermessage.ui.base.BaseViewHolder
import com.talrobex.recovermessage.ui.holder.ExpandDetailHolder
import com.talrobex.recovermessage.databinding.ExpandDetailBinding
import com.talrobex.recovermessage.ui.fragment.NoOpExpandDetailAction

class ExpandDetailAdapter(
    lifecycleOwner: LifecycleOwner,
    val listener: (ExpandDetailBean) -> Unit = NoOpExpandDetailAction
) : BaseListAdapter<ExpandDetailBean, ExpandDetailBean.Type>(lifecycleOwner) {
    /**
     * The ordinals of these constants are the view type ints that BaseListAdapter reports.
     */
    override fun getDataTypes(): Array<ExpandDetailBean.Type> = ExpandDetailBean.Type.values()

    override fun createViewHolder(
        parent: ViewGroup,
        type: ExpandDetailBean.Type
    ): BaseViewHolder<ExpandDetailBean> {
        val inflater = LayoutInflater.from(parent.context)
        // Exhaustive when over Type, so a new constant needs its own branch here before the code
        // compiles.
        return when (type) {
            ExpandDetailBean.Type.NORMAL -> {
                // Inflated with attachToRoot false; parent only supplies layout params.
                val view = inflater.inflate(R.layout.i_expand_detail, parent, false)
                // Like every lookup below, a missing id throws an NPE that names the resource, so
                // a broken layout fails when the holder is created.
                val clDetail = view.findViewById<ConstraintLayout>(R.id.cl_detail)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cl_detail))
                val ivArrow = view.findViewById<ImageView>(R.id.iv_arrow)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_arrow))
                // The root is cast once and reused: it fills both the first and the fourth binding
                // argument, so those two binding fields refer to the same view.
                val root = view as ConstraintLayout
                val tvContent = view.findViewById<TextView>(R.id.tv_content)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_content))
                val tvTitle = view.findViewById<TextView>(R.id.tv_title)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_title))
                val vContentDivider = view.findViewById<View>(R.id.v_content_divider)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.v_content_divider))
                // The listener goes to the holder unchanged; the adapter never calls it itself.
                ExpandDetailHolder(
                    ExpandDetailBinding(
                        root,
                        clDetail,
                        ivArrow,
                        root,
                        tvContent,
                        tvTitle,
                        vContentDivider
                    ), listener
                )
            }
        }
    }
}
