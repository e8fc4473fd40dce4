package app.dialog

import app.binding.SelectEnableAppBinding

/**
 * Runs on each filterDone event, passing 0 to rvList.
 */
class ScrollToTopCallback(private val binding: SelectEnableAppBinding) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        binding.rvList.e0(0) // scroll to top
    }
}
