/*
 * Always returns true, consuming the long press so no plain click follows, even when no room is
 * bound and the callback is skipped.
 */
package listener

import android.view.View
import com.talrobex.recovermessage.ui.holder.RoomHolder

/**
 * Room row long press: hands the bound room and its position to the holder's long-click callback.
 */
class RoomLongClickListener(private val holder: RoomHolder) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        holder.data?.let { holder.roomLongClickCallback(it, holder.bindingAdapterPosition) }
        return true
    }
}
