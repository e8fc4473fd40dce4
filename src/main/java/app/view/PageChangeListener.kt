/*
 * Handles ViewPager2 selections. The first selection after suppressFlag is set goes to
 * suppressedCallback, and later ones go to unselectedCallback. A ready fragment gets logScreen,
 * and selectedCallback always runs last. The flag is a shared mutable box, so its creator can set
 * it true again to re-arm suppression.
 */
package app.view

import androidx.viewpager2.widget.ViewPager2
import app.ui2.BaseFragment
import kotlin.jvm.internal.Ref

// While suppressFlag is set, the next selection only clears it and goes to suppressedCallback.
class PageChangeListener(
    private val pageProvider: ((Int) -> BaseFragment?)?,
    private val suppressFlag: Ref.BooleanRef,
    private val suppressedCallback: ((Int) -> Unit)?,
    private val unselectedCallback: ((Int) -> Unit)?,
    private val selectedCallback: ((Int) -> Unit)?
) : ViewPager2.OnPageChangeCallback() {
    /**
     * Every callback gets the newly selected position. Exceptions from isReady or logScreen are
     * swallowed, so selectedCallback still runs.
     */
    override fun onPageSelected(position: Int) {
        val fragment = pageProvider?.invoke(position)
        if (suppressFlag.element) {
            suppressFlag.element = false
            suppressedCallback?.invoke(position)
        } else {
            unselectedCallback?.invoke(position)
            if (fragment != null) {
                try {
                    fragment.isReady()
                } catch (e: Exception) {
                }
            }
        }
        try {
            if (fragment != null && fragment.isReady()) {
                fragment.logScreen()
            }
        } catch (e: Exception) {
        }
        selectedCallback?.invoke(position)
    }
}
