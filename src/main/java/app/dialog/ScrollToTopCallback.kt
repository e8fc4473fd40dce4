/*
 * Scrolls the app list back to its first row each time the filter-done signal fires.
 */
package app.dialog

import com.talrobex.recovermessage.databinding.SelectEnableAppBinding

class ScrollToTopCallback(private val binding: SelectEnableAppBinding) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        binding.rvList.scrollToPosition(0) // scroll to top
    }
}
