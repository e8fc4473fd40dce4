/*
 * Text watcher that filters the installed app list on every edit. It also switches the search
 * button icon: a search icon while the text is blank, a close icon otherwise.
 */
package app.guide

import android.text.Editable
import android.text.TextWatcher
import com.talrobex.recovermessage.R

class SearchTextWatcher(private val fragment: GuideMonitorAppFragment) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {}

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        val vm = fragment.guideViewModel
        val keyword = charSequence.toString()
        vm.filterInstalledAppList(keyword)
        val binding = fragment.binding
        // Whitespace-only text counts as blank, so typing only spaces still shows the search icon.
        if (charSequence != null && charSequence.isBlank()) {
            binding.ivSearchFunction.setImageResource(R.drawable.ic_search)
        } else {
            binding.ivSearchFunction.setImageResource(R.drawable.ic_black_close)
        }
    }
}
