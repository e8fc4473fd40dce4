/*
 * Adapts the fragment's viewModel.nameForIndex to a Function1, so it can be passed wherever an
 * (Int) -> String is expected.
 */
package app.guide

import com.talrobex.recovermessage.ui.fragment.MainFragment

class PageNameAtAction(
    private val fragment: MainFragment
) : Function1<Int, String> {
    /**
     * Map a page position to its page key string.
     */
    override fun invoke(id: Int) = fragment.viewModel.nameForIndex(id)
}
