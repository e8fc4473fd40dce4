/*
 * Ignores taps on a holder with no bound room; the position is read at tap time.
 */
package listener

import android.view.View
import com.talrobex.recovermessage.ui.holder.RoomHolder

/**
 * Room row click: hands the bound room and its position to the holder's click callback.
 */
class RoomClickListener(private val holder: RoomHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.data?.let { holder.roomCallback(it, holder.bindingAdapterPosition) }
    }
}
