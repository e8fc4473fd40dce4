/*
 * Holds the dialog's binding; on click it replaces etSearch's text with an empty string, whichever
 * view was tapped.
 */
package app.dialog

import android.view.View
import com.talrobex.recovermessage.databinding.SelectEnableAppBinding

/**
 * The search field's icon: clears the search text, which shows the whole list again.
 */
class ClearSearchListener(private val binding: SelectEnableAppBinding) : View.OnClickListener {
    override fun onClick(v: View) {
        binding.etSearch.setText("")
    }
}
