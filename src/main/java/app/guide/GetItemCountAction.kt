/*
 * Reports the item count as the size of the fragment view model's appIndexMap.
 */
package app.guide

import com.talrobex.recovermessage.ui.fragment.MainFragment

class GetItemCountAction(
    private val fragment: MainFragment
) : () -> Int {
    override fun invoke() = fragment.viewModel.appIndexMap.size
}
