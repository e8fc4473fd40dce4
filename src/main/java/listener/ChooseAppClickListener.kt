/*
 * Does nothing when the holder has no bound data; the position is read at click time, so it
 * follows later moves of the row.
 */
package listener

import android.view.View
import com.talrobex.recovermessage.ui.holder.ChooseAppHolder

/**
 * Row click in the app chooser: hands the bound app and its position to the holder's callback.
 */
class ChooseAppClickListener(private val holder: ChooseAppHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.data?.let { holder.selectCallback(it, holder.bindingAdapterPosition) }
    }
}
