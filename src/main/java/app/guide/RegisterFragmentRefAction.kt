/*
 * Stores a fragment in the main fragment's fragmentRefs under an integer key, wrapped in a
 * WeakReference so the map does not keep it from being collected.
 */
package app.guide

import app.ui2.BaseFragment
import com.talrobex.recovermessage.ui.fragment.MainFragment
import java.lang.ref.WeakReference

internal class RegisterFragmentRefAction(
    private val fragment: MainFragment
) : (Int, BaseFragment) -> Unit {
    override fun invoke(key: Int, value: BaseFragment) {
        fragment.fragmentRefs[key] = WeakReference(value)
    }
}
