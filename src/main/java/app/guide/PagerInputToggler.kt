/*
 * Turns user swiping of the main fragment's ViewPager2 on or off according to the flag.
 */
package app.guide

import com.talrobex.recovermessage.ui.fragment.MainFragment

class PagerInputToggler(val fragment: MainFragment) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        fragment.binding.vp2Fragments.setUserInputEnabled(enabled)
    }
}
