/*
 * Passes the opposite of the bound data's isSelected without changing the data itself; with no
 * bound data nothing happens.
 */
package listener

import android.view.View
import com.talrobex.recovermessage.ui.holder.EnableAppHolder

/**
 * Row click in the monitored-apps list: hands the new (toggled) state and the position to the holder's callback.
 */
class EnableAppClickListener(private val holder: EnableAppHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.data?.let { holder.selectCallback(!it.isSelected, holder.bindingAdapterPosition) }
    }
}
