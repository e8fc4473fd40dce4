/*
 * Moves the main fragment's ViewPager2 to a position with smooth scrolling turned on.
 */
package app.guide

import com.talrobex.recovermessage.ui.fragment.MainFragment

class TabPageSwitcher(val fragment: MainFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.binding.vp2Fragments.setCurrentItem(position, true)
    }
}
