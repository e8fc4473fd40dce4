/*
 * Re-runs the app-list filter on every text change and swaps the search icon. It shows a search
 * glyph while the text is blank and a close glyph otherwise. The before and after callbacks do
 * nothing.
 */
package app.dialog

import android.text.Editable
import android.text.TextWatcher
import com.talrobex.recovermessage.R

class SearchTextWatcher(
    private val fragment: SelectEnableAppDialog
) : TextWatcher {

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // The filter receives the whole current text each time, not just the changed range.
        fragment.enableAppViewModel.filterInstalledAppList(
                s.toString(),
            )

        // 外观上需要一些changed
        val binding = fragment.binding!!

        // Blank covers empty and whitespace-only text, so "" or "  " shows the search icon and
        // "wa" shows the close icon.
        if (s != null && s.isBlank()) {
            // 搜索图标
            binding.ivSearchFunction.setImageResource(
                R.drawable.ic_search
            )
        } else {
            // 搜索关闭
            binding.ivSearchFunction.setImageResource(
                R.drawable.ic_black_close
            )
        }
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        // to be nothing
    }

    override fun afterTextChanged(s: Editable?) {
        // to be nothing
    }
}
