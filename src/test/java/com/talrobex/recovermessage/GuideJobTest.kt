/*
 * Walks the onboarding guide as a user would: the splash routes a first run to GuideActivity, the
 * test pages through the ViewPager with the next button, ticks two apps on the select-apps page
 * and taps Finish. It checks the order of the app list, that a tick made under a search filter
 * still counts, and that Finish starts MainActivity, marks the guide as passed in pref_settings
 * and stores the ticked apps through the repository. The installed apps and granted access have to
 * be in place before the guide starts.
 */
package com.talrobex.recovermessage

import android.view.View
import app.guide.GuideMonitorAppFragment
import app.prefs.CachedSharedPreferences
import com.talrobex.recovermessage.adapter.EnableAppAdapter
import com.talrobex.recovermessage.ui.GuideActivity
import com.talrobex.recovermessage.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 3: the onboarding guide, reached from the splash on a first run. */
@RunWith(RobolectricTestRunner::class)
class GuideJobTest : JobTest() {
    @Test
    fun tickTwoAppsAndFinish() {
        installLauncherApp("com.example.notes", "Notes")
        installLauncherApp("org.telegram.messenger", "Telegram")
        installLauncherApp("com.whatsapp", "WhatsApp")
        grantNotificationAccess()

        // launchFromSplash returns the intent the splash started; building GuideActivity from it
        // reproduces the real hand-over.
        val guide = Robolectric.buildActivity(GuideActivity::class.java, launchFromSplash()).setup().get()
        val binding = guide.binding
        // Access is granted: the permission page offers "next"; the description page follows.
        runUntil("next on the permission page") { binding.fabNext.visibility == View.VISIBLE }
        // Moves from the permission page to the description page.
        binding.fabNext.performClick()
        runUntil("the description page") { binding.vp2Steps.currentItem == 1 }
        // Index 2 is the select-apps page; it is fetched before it is shown, so the observer below
        // is in place before the rescan on resume.
        val page = guide.getFragment(2) as GuideMonitorAppFragment
        // The page scans once when its view is made (offscreen) and again when it resumes; the
        // ticks wait for that second scan, which would otherwise replace them.
        val loadingWhileShown = ArrayList<Boolean>()
        // Values are recorded only while the page is resumed, so the first, offscreen scan leaves
        // no trace in the list.
        page.guideViewModel.loading.observeForever { if (page.isResumed) loadingWhileShown.add(it) }
        binding.fabNext.performClick()
        runUntil("the select-apps page") { binding.vp2Steps.currentItem == 2 }

        val adapter = page.binding.rvList.adapter as EnableAppAdapter
        // A true followed by a final false means the rescan on resume has started and ended.
        runUntil("the rescan on resume") { loadingWhileShown.contains(true) && loadingWhileShown.last() == false }
        runUntil("the installed apps") { adapter.currentList.any { it.packageName == "com.example.notes" } }
        val order = adapter.currentList.map { it.packageName }
        // Messengers come first, WhatsApp ahead of Telegram.
        assertTrue(order.indexOf("com.whatsapp") < order.indexOf("org.telegram.messenger"))
        assertTrue(order.indexOf("org.telegram.messenger") < order.indexOf("com.example.notes"))
        // With nothing ticked, the function button stays hidden.
        assertEquals(View.GONE, binding.tvFunction.visibility)

        for (pkg in listOf("com.whatsapp", "org.telegram.messenger")) {
            // The second tick is made under a search that hides the first: Finish still saves both.
            if (pkg != "com.whatsapp") {
                page.binding.etSearch.setText("Tele")
                // The filter leaves one row, so the position computed next is 0 in the filtered
                // list.
                runUntil("the search") { adapter.currentList.size == 1 }
            }
            val position = adapter.currentList.indexOfFirst { it.packageName == pkg }
            // Waits until the RecyclerView has laid out that row before tapping it.
            runUntil("row $pkg") { page.binding.rvList.findViewHolderForAdapterPosition(position) != null }
            page.binding.rvList.findViewHolderForAdapterPosition(position)!!.itemView
                .findViewById<View>(R.id.v_whatsapp)!!.performClick()
            // The tick is read from the adapter's list at the same position, since the row was
            // rebound.
            runUntil("$pkg ticked") { adapter.currentList[position].isSelected }
        }
        // The view model holds both picks although the filtered list shows only one.
        runUntil("both apps picked") { guide.guideViewModel.monitorAppList.value?.size == 2 }
        assertEquals(View.VISIBLE, binding.tvFunction.visibility)
        assertEquals(guide.getString(R.string.finish), binding.tvFunction.text.toString())

        binding.tvFunction.performClick()
        runUntil("the next screen") { shadowOf(guide).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(guide).nextStartedActivity.component?.className)
        assertTrue(CachedSharedPreferences.getInstance("pref_settings").getBoolean("key_has_user_passed_guide", false))
        // The database write may end after the next screen starts, so it is polled.
        runUntil("the saved apps") {
            runBlocking { repository.getEnableAppList() }.map { it.packageName }.toSet() ==
                setOf("com.whatsapp", "org.telegram.messenger")
        }
    }
}
