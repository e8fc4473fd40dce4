/*
 * Covers the settings tab and what hangs off it, plus the exit prompt, each test starting a fresh
 * MainActivity. openSettings is the shared route: wait for MainFragment, tap llSettings, wait for
 * page 1 of vp2Fragments, then return the SettingsFragment. The default Locale is put back after
 * every test, so a language change made in one test does not reach the next. The exit test uses
 * the activity's back handling and Robolectric's AlertDialog shadow rather than the fragment tree.
 */
package com.talrobex.recovermessage

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import app.guide.MessagesRecoverFragment
import app.guide.SettingsFragment
import app.prefs.CachedSharedPreferences
import com.talrobex.recovermessage.ui.MainActivity
import com.talrobex.recovermessage.ui.fragment.HelpFragment
import com.talrobex.recovermessage.ui.fragment.LanguageFragment
import com.talrobex.recovermessage.ui.fragment.MainFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.util.Locale

/** Jobs 10-13: settings tab, language, help, main tabs and exit. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest : JobTest() {
    /**
     * Read when the test instance is built, which JUnit 4 does once per test method, so each test
     * restores its own starting locale.
     */
    private val locale = Locale.getDefault()

    @After
    fun tearDown() {
        Locale.setDefault(locale)
    }

    private fun openSettings(main: MainActivity): SettingsFragment {
        val tabs = runUntil("the main screen") { screen(main) as? MainFragment }
        tabs.binding.llSettings.performClick()
        runUntil("the settings tab") { tabs.binding.vp2Fragments.currentItem == 1 }
        return runUntil("the settings page") { page<SettingsFragment>(main) }
    }

    @Test
    fun pickingSpanishSavesItAndRestartsMainInSpanish() {
        val english = app.getString(R.string.messages_recover)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        openSettings(main).binding.tvLanguage.performClick()
        val language = runUntil("the language screen") { screen(main) as? LanguageFragment }
        // Position 1 is the row whose pick stores "es", as the preference check below shows.
        val row = runUntil("the Spanish row") { language.binding.rvList.findViewHolderForAdapterPosition(1) }
        row.itemView.findViewById<View>(R.id.b_item)!!.performClick()

        // The choice is stored as a language code in a preferences file of its own, pref_language.
        assertEquals("es", CachedSharedPreferences.getInstance("pref_language").getString("key_language", null))
        // The app restarts MainActivity itself; Robolectric only records that start, and the
        // recorded intent is used to build the new instance.
        val restart = shadowOf(main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)

        // The Spanish string comes from a configuration context, so the expected title does not
        // depend on the process default locale.
        val spanish = app.createConfigurationContext(Configuration(app.resources.configuration).apply { setLocale(Locale("es")) })
            .getString(R.string.messages_recover)
        // If both locales gave the same title, the title wait below would pass without Spanish
        // ever being applied.
        assertNotEquals(english, spanish)
        val again = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        val list = runUntil("the messages page") { page<MessagesRecoverFragment>(again) }
        runUntil("the Spanish title") { list.binding.vToolBar.tvTitle.text.toString() == spanish }
    }

    @Test
    fun helpExpandsAnAnswer() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        openSettings(main).binding.vHelp.performClick()
        val help = runUntil("the help screen") { screen(main) as? HelpFragment }
        // takeIf keeps runUntil waiting until the adapter has rows; the help list then holds
        // exactly four questions.
        assertEquals(4, runUntil("the questions") { help.binding.rvList.adapter?.itemCount?.takeIf { it > 0 } })
        val row = runUntil("the first question") { help.binding.rvList.findViewHolderForAdapterPosition(0) }
        val answer = row.itemView.findViewById<View>(R.id.cl_detail)!!
        assertEquals(View.GONE, answer.visibility)

        // A click anywhere on the row toggles the answer: GONE to VISIBLE here, and back to GONE
        // on the second click.
        row.itemView.performClick()
        assertEquals(View.VISIBLE, answer.visibility)
        assertEquals(app.getString(R.string.help_content_1),
            row.itemView.findViewById<android.widget.TextView>(R.id.tv_content)!!.text.toString())
        row.itemView.performClick()
        assertEquals(View.GONE, answer.visibility)
    }

    @Test
    fun backOnMainAsksToExit() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runUntil("the main screen") { screen(main) as? MainFragment }
        // Back on the main screen does not navigate away; it raises the exit AlertDialog checked
        // next.
        main.onBackPressed()

        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.dialog_exit_app), shadowOf(dialog).message.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets any work queued by the positive button run before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.isFinishing)
    }
}
