/*
 * Diffs AdapterData.Data items by equality for both identity and contents, so a changed item
 * counts as removed and inserted rather than updated.
 */
package app.setup

import androidx.recyclerview.widget.DiffUtil
import com.talrobex.recovermessage.data.entities.AdapterData

class DataDiffCallback : DiffUtil.ItemCallback<AdapterData.Data<*>>() {
    override fun areContentsTheSame(oldItem: AdapterData.Data<*>, newItem: AdapterData.Data<*>): Boolean =
        oldItem == newItem

    override fun areItemsTheSame(oldItem: AdapterData.Data<*>, newItem: AdapterData.Data<*>): Boolean =
        oldItem == newItem
}
