/*
 * Opens MainActivity twice and watches the RateAppDialog, which lives among MainFragment's child
 * fragments. On the first open the test taps a star, checks that the selection fills up to it, and
 * closes the dialog. After switching tabs and back, a second MainActivity must show no rate dialog
 * in either instance.
 */
package com.talrobex.recovermessage

import android.os.Looper
import app.dialog.RateAppDialog
import com.talrobex.recovermessage.ui.MainActivity
import com.talrobex.recovermessage.ui.fragment.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rate dialog: shown over the first open of the main screen, and never again. */
@RunWith(RobolectricTestRunner::class)
class RateDialogJobTest : JobTest() {
    private fun openMain(): MainFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The cast gives null for any other destination, so runUntil keeps waiting until
        // MainFragment is the screen.
        return runUntil("the main screen") { screen(main) as? MainFragment }
    }

    private fun rateDialogs(tabs: MainFragment) = tabs.childFragmentManager.fragments.filterIsInstance<RateAppDialog>()

    @Test
    fun theRateDialogShowsOnTheFirstOpenOnly() {
        val tabs = openMain()
        val rate = runUntil("the rate dialog") { rateDialogs(tabs).firstOrNull() }
        assertTrue(rate.requireDialog().isShowing)
        // Index 2 is the third star: the first three views end up selected and the last two stay
        // clear.
        rate.selectedViews[2].performClick()
        assertEquals(listOf(true, true, true, false, false), rate.selectedViews.map { it.isSelected })
        rate.requireView().findViewById<android.view.View>(R.id.iv_close)!!.performClick()
        runUntil("the dialog closed") { rateDialogs(tabs).isEmpty() }

        tabs.binding.llSettings.performClick()
        runUntil("the settings tab") { tabs.binding.vp2Fragments.currentItem == 1 }
        tabs.binding.llMessagesRecover.performClick()
        runUntil("the messages tab") { tabs.binding.vp2Fragments.currentItem == 0 }
        val again = openMain()
        // Runs pending main-looper work so that a dialog posted late would already be present when
        // the count is taken.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, rateDialogs(tabs).size + rateDialogs(again).size)
    }
}
