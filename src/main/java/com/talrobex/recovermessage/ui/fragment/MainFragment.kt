/*
 * Hosts a two-page ViewPager2 inside a drawer root and shows a row of tab views that track the
 * current page. onViewCreated rebuilds the view model's appIndexMap from page name to index. The
 * pager adapter, tab order and offscreen limit all come from that map. A preference timestamp
 * decides once per view whether to show the recover tab's red dot. View model events then switch
 * pages, scroll the current page to the top, or close the drawers.
 */
package com.talrobex.recovermessage.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui2.BaseFragment
import com.talrobex.recovermessage.R
import com.talrobex.recovermessage.databinding.MainBinding
import app.view.LambdaObserver
import app.view.addPageCallbacks
import app.view.reduceDragSensitivity
import app.guide.PageNameAtAction
import app.guide.GetItemCountAction
import app.guide.MessagesRecoverFragment
import app.guide.RegisterFragmentRefAction
import app.guide.SettingsFragment
import app.guide.TabFragmentProvider
import app.guide.TabPageSwitcher
import app.guide.TabSelectedHandler
import app.guide.TabSelectionListener
import app.prefs.CachedSharedPreferences
import statusbar.StatusBarUtils

class MainFragment : BaseFragment() {
    override fun getScreenName(): String = "main"

    lateinit var binding: MainBinding
    /**
     * Rebuilt on each onViewCreated, because the tab views belong to the current binding.
     */
    private val tabViews = mutableListOf<View>()
    val vTabs: List<View> get() = tabViews

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        StatusBarUtils.setColor(
            requireActivity(),
            ContextCompat.getColor(requireContext(), R.color.transparent)
        )

        // Clearing first keeps entries from an earlier view out of the map. The page names map to
        // positions 0 and 1.
        viewModel.appIndexMap.clear()
        viewModel.appIndexMap["messages_recover"] = 0
        viewModel.appIndexMap["settings"] = 1

        binding.vp2Fragments.adapter = MainPagerAdapter(
            this,
            PageNameAtAction(this),
            RegisterFragmentRefAction(this),
            GetItemCountAction(this)
        )

        // With two pages the limit is 2, so both pages stay alive beside the visible one.
        binding.vp2Fragments.offscreenPageLimit = viewModel.appIndexMap.size

        binding.vp2Fragments.reduceDragSensitivity()

        tabViews.clear()
        // Tabs are collected in the order of their page indexes
        viewModel.appIndexMap.toList().sortedBy { it.second }.forEach { (s, _) ->
            when (s) {
                "messages_recover" -> tabViews.add(binding.llMessagesRecover)
                "settings" -> tabViews.add(binding.llSettings)
            }
        }

        // Show red point if last time was longer than 1 day
        val currentTimeMillis = System.currentTimeMillis()
        // A missing value reads as 0, so the dot shows on first run. The gap must be strictly more
        // than 86,400,000 ms: a gap of exactly one day hides the dot, and one day plus 1 ms shows
        // it.
        val showRedPoint = currentTimeMillis -
                CachedSharedPreferences.getInstance("pref_settings")
                    .getLong("messages_recover_red_point_last_display_time_millis", 0L) > 24 * 60 * 60 * 1000L

        binding.ivMessagesRecoverRedPoint.visibility =
            if (showRedPoint) android.view.View.VISIBLE else android.view.View.GONE

        // Storing the current time restarts the one-day window, so the dot shows again only on a
        // view created more than a day later.
        if (showRedPoint) {
            val editor = CachedSharedPreferences.getInstance("pref_settings").editor
            editor.putLong("messages_recover_red_point_last_display_time_millis", currentTimeMillis)
            editor.apply()
        }

        // Tab selection and the tab log follow the pager; the page's screen is logged by the listener.
        binding.vp2Fragments.addPageCallbacks(
            TabSelectionListener(this),
            TabSelectedHandler(this),
            TabFragmentProvider(this)
        )

        // Click listeners on each tab
        tabViews.forEachIndexed { i, view ->
            view.setOnClickListener {
                // The jump skips animation, and a tab whose view is already selected does nothing.
                if (!view.isSelected) binding.vp2Fragments.setCurrentItem(i, false)
            }
        }

        viewModel.navigationEvents.observe(viewLifecycleOwner, LambdaObserver(TabPageSwitcher(this)))
        // The safe call skips the scroll when no fragment is found for the current position.
        viewModel.scrollToTopEvent.observe(viewLifecycleOwner, LambdaObserver {
            getFragmentById(binding.vp2Fragments.currentItem)?.scrollToTop()
        })
        viewModel.dismissEvents.observe(viewLifecycleOwner, LambdaObserver {
            // closeDrawers is a DrawerLayout method, so the layout's root must be a DrawerLayout.
            binding.root.closeDrawers()
        })
    }

    /**
     * Forwards screen logging to the page currently shown, if it can be found.
     */
    override fun onScreenLogged() {
        getFragmentById(binding.vp2Fragments.currentItem)?.logScreen()
    }

    /**
     * Takes its page names, registration step and count as functions, so the adapter keeps no page
     * data of its own.
     */
    class MainPagerAdapter(
        fragment: Fragment,
        val pageTitles: (Int) -> String,
        val pageFactory: (Int, BaseFragment) -> Unit,
        val pageCount: () -> Int
    ) : FragmentStateAdapter(fragment) {
        /**
         * FragmentStateAdapter can call this again to rebuild a page, and each call makes a new
         * instance. A name other than the two known pages throws IllegalStateException.
         */
        override fun createFragment(position: Int): Fragment {
            val fragment = when (pageTitles(position)) {
                "messages_recover" -> MessagesRecoverFragment()
                "settings" -> SettingsFragment()
                else -> throw IllegalStateException("Unknown fragment position = $position")
            }

            // Registers the page so getFragmentById finds it.
            pageFactory(position, fragment)

            return fragment
        }

        override fun getItemCount(): Int {
            return pageCount()
        }
    }
}
