/*
 * Supplies the ViewPager2 guide pages, choosing each page's fragment by the title key returned for
 * its position. The page count and the titles come from lambdas passed in by the caller.
 * onFragmentCreated receives every fragment this adapter creates, including fragments that
 * FragmentStateAdapter creates again later.
 */
package app.setup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.guide.GuideDescriptionFragment
import app.guide.GuideMonitorAppFragment
import app.guide.GuidePermissionFragment
import app.ui2.BaseFragment

class TabFragmentAdapter(
    fragmentActivity: FragmentActivity,
    @JvmField val titles: (Int) -> String,
    @JvmField val onFragmentCreated: (Int, BaseFragment) -> Unit,
    @JvmField val countSupplier: () -> Int
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = countSupplier()

    override fun createFragment(position: Int): Fragment {
        // Only the three known keys are accepted and any other title throws. So titles must return
        // one of them for every position below countSupplier().
        return when (titles(position)) {
            "description" -> GuideDescriptionFragment().also { fragment ->
                onFragmentCreated(position, fragment)
            }
            "enable_permission" -> GuidePermissionFragment().also { fragment ->
                onFragmentCreated(position, fragment)
            }
            "select_app" -> GuideMonitorAppFragment().also { fragment ->
                onFragmentCreated(position, fragment)
            }
            else -> throw IllegalStateException("Unknown fragment position = $position")
        }
    }
}
