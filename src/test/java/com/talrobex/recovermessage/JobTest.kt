/*
 * Base class for the Robolectric job tests: it resets the app's static state before each test and
 * stops Koin after it, so every test's Application start builds a fresh Koin graph. Its helpers
 * stand in for the system or the user, installing launcher apps, granting notification listener
 * access and saving monitored apps, and reach into MainActivity's nav host and tab fragments.
 * runUntil is how all tests wait: it polls a condition while advancing the paused main looper,
 * because database and coroutine work finish on other threads.
 */
package com.talrobex.recovermessage

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.ads2.NotiHistoryRepository
import app.guide.MessagesRecoverFragment
import app.notifications.NotificationActionHolder
import app.prefs.CachedSharedPreferences
import com.talrobex.recovermessage.data.entities.WhatsAppInfoEntity
import com.talrobex.recovermessage.service.NotiSaverService
import com.talrobex.recovermessage.ui.MainActivity
import com.talrobex.recovermessage.ui.fragment.MainFragment
import org.junit.After
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import java.time.Duration

/**
 * What every job test shares: each test starts the app anew (no cached preferences, no pending
 * notification action), Koin is stopped after it, and [runUntil] plays the main looper.
 */
abstract class JobTest {
    /**
     * The application Robolectric created for this test from the manifest.
     */
    protected val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun resetAppState() {
        // The cached preference instances are static and would otherwise carry the previous test's
        // values.
        CachedSharedPreferences.instances.clear()
        // A leftover notification action would change what the splash and the main screen do next.
        NotificationActionHolder.sNotificationAction = null
    }

    @After
    fun stopApp() {
        // Koin's global context cannot be started twice, so it is stopped for the next test's
        // Application start.
        stopKoin()
    }

    /** Installs an app with a launcher activity, as the guide and the monitored-apps dialog list them. */
    protected fun installLauncherApp(pkg: String, label: String) {
        // nonLocalizedLabel gives the app a label without any resource.
        val appInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = appInfo })
        // Registered as a result of the launcher MAIN intent, so queries for launchable apps
        // return this package.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main"; applicationInfo = appInfo } })
    }

    /** The repository as the app's own Koin built it. */
    protected val repository: NotiHistoryRepository get() = GlobalContext.get().get()

    /** Saves the given (package, name) apps as the monitored apps, as the guide's Finish does. */
    protected fun monitor(vararg apps: Pair<String, String>) = runBlocking {
        // Each (package, label) pair becomes one entity.
        repository.saveEnableAppList(apps.map { (pkg, name) -> WhatsAppInfoEntity(pkg, name, true) })
    }

    /** Grants this app notification access, as the user does in the system settings. */
    protected fun grantNotificationAccess() {
        // enabled_notification_listeners is the secure setting that lists enabled listeners as
        // flattened component names; this app's service becomes the only entry.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, NotiSaverService::class.java).flattenToString())
    }

    /** Starts MainActivity and waits for its messages page. */
    protected fun openMessagesPage(): MessagesRecoverFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return runUntil("the messages page") { page<MessagesRecoverFragment>(main) }
    }

    /** The screen the nav host shows now. */
    protected fun screen(activity: MainActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.lastOrNull()

    /** The main screen's page of type [T], as its tabs hold it. */
    protected inline fun <reified T : Fragment> page(activity: MainActivity): T? =
        (screen(activity) as? MainFragment)?.childFragmentManager?.fragments?.filterIsInstance<T>()?.firstOrNull()

    /** Runs the main looper until [value] gives something other than null or false, and returns it. */
    protected fun <T> runUntil(what: String, value: () -> T?): T {
        // Ten seconds of wall time, not looper time.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            // A Boolean false is treated like null so that boolean conditions keep waiting; any
            // other value, even 0 or an empty list, ends the wait.
            value()?.takeIf { it != false }?.let { return it }
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
            // Advances the paused looper 50 ms, running the tasks due, then sleeps 20 ms of real
            // time so background threads can move on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }
}
