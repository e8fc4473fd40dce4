/*
 * Marks only the tab view at the selected position as selected, and hides the messages-recover red
 * dot when that tab is chosen.
 */
package app.guide

import android.view.View
import com.talrobex.recovermessage.ui.fragment.MainFragment

class TabSelectionListener(val fragment: MainFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Out-of-range positions leave tab selection states untouched.
        if (position < fragment.vTabs.size) {
            val selectedTabView = fragment.vTabs[position]
            fragment.vTabs.forEachIndexed { _, tabView ->
                tabView.isSelected = tabView == selectedTabView
            }
        }
        // If there is no "messages_recover" entry, index 0 is assumed.
        if (position == (fragment.viewModel.appIndexMap["messages_recover"]
                ?: 0)
        ) {
            fragment.binding.ivMessagesRecoverRedPoint.visibility = View.GONE
        }
    }
}
