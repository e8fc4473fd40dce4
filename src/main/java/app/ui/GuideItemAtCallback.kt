/*
 * Looks up the guide fragment at a pager position. The result may be null, so callers must check
 * it.
 */
package app.ui

import com.talrobex.recovermessage.ui.GuideActivity
import app.ui2.BaseFragment

internal class GuideItemAtCallback(val activity: GuideActivity) : Function1<Int, BaseFragment?> {
    override fun invoke(position: Int): BaseFragment? {
        return activity.getFragment(position)
    }
}
