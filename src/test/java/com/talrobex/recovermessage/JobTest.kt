package com.talrobex.recovermessage

import android.app.Application
import android.os.Looper
import app.notifications.NotificationActionHolder
import app.prefs.CachedSharedPreferences
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * What every job test shares: each test starts the app anew (no cached preferences, no pending
 * notification action), Koin is stopped after it, and [runUntil] plays the main looper.
 */
abstract class JobTest {
    protected val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun resetAppState() {
        CachedSharedPreferences.instances.clear()
        NotificationActionHolder.sNotificationAction = null
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    /** Runs the main looper until [value] gives something other than null or false, and returns it. */
    protected fun <T> runUntil(what: String, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            value()?.takeIf { it != false }?.let { return it }
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }
}
