/*
 * Records each guide fragment under its pager position as a weak reference. The cache therefore
 * does not keep fragments alive, and lookups may later find them gone.
 */
package app.ui

import com.talrobex.recovermessage.ui.GuideActivity
import app.ui2.BaseFragment
import java.lang.ref.WeakReference

internal class GuideFragmentRegisterCallback(val activity: GuideActivity) : Function2<Int, BaseFragment, Unit> {
    override fun invoke(position: Int, fragment: BaseFragment): Unit {
        activity.fragmentCache[position] = WeakReference(fragment)
    }
}
