/*
 * Each star gets its own listener holding its index, and a tap walks the whole of
 * dialog.selectedViews. Example: tapping index 2 selects stars 0, 1 and 2 and deselects every star
 * from 3 on.
 */
package app.dialog

import android.view.View
import com.talrobex.recovermessage.databinding.RateAppBinding

/**
 * A star tap lights that star and the ones before it (selected state) and puts out the rest.
 */
class StarClickListener(
    private val dialog: RateAppDialog,
    private val index: Int,
    private val binding: RateAppBinding
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.selectedViews.forEachIndexed { i, star -> star.isSelected = i <= index }
    }
}
