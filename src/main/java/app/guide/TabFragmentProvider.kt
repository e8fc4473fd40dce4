/*
 * Maps a pager position to its page fragment by delegating to MainFragment.getFragmentById; the
 * result may be null.
 */
package app.guide

import app.ui2.BaseFragment
import com.talrobex.recovermessage.ui.fragment.MainFragment

class TabFragmentProvider(val fragment: MainFragment) : (Int) -> BaseFragment? {
    override fun invoke(position: Int): BaseFragment? {
        return fragment.getFragmentById(position)
    }
}
