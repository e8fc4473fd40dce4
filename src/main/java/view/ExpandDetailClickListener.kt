/*
 * Flips holder.expanded first and derives both the detail's visibility and the arrow's rotation
 * from the new value, so the two stay in step, and GONE frees the collapsed detail's space. The
 * flip happens even when no data is bound; only the callback is skipped.
 */
package view

import android.view.View
import com.talrobex.recovermessage.ui.holder.ExpandDetailHolder

/**
 * Expand toggle of a help row: a tap shows or hides the answer, turns the arrow and reports the
 * row to the holder's click callback. [type] 1 is the toggle on the row itself.
 */
class ExpandDetailClickListener(private val holder: ExpandDetailHolder, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.expanded = !holder.expanded
        holder.binding.clDetail.visibility = if (holder.expanded) View.VISIBLE else View.GONE
        holder.binding.ivArrow.rotation = if (holder.expanded) 180f else 0f
        holder.data?.let { holder.clickCallback(it) }
    }
}
