/*
 * Runs the launch screen. onCreate records the start time, inflates the layout, registers four
 * view-model observers and starts a Firebase Remote Config fetch whose result goes to
 * RemoteConfigFetchCallback. Later steps arrive through those LiveData observers, each wrapped in
 * a callback object that receives this activity. checkForUpdate compares BuildConfig.VERSION_CODE
 * with the codes from updateAppInfo, then either adds an update dialog or calls the
 * StoragePermissionRequest directly. onDestroy ends the flow by logging how long the screen lived,
 * under an event name chosen by goingToMain.
 */
package com.talrobex.recovermessage.ui

import android.os.Bundle
import androidx.core.content.ContextCompat
import ads.Analytics
import app.ui2.BaseActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.talrobex.recovermessage.BuildConfig
import com.talrobex.recovermessage.R
import com.talrobex.recovermessage.databinding.SplashBinding
import app.dialog.DialogType
import app.dialog.UpdateAppDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.prefs.CachedSharedPreferences
import app.ads2.AdRepository
import app.ui.AppOpenAdShowCallback
import app.ui.RemoteConfigFetchCallback
import app.ui.SplashPermissionCallback
import app.ui.SplashCompleteCallback
import app.ui.SplashProgressCallback
import app.ui.StoragePermissionRequest
import app.ui.UnitCallbackInvoker
import app.ui.UnitCallbackRunner
import statusbar.StatusBarUtils
import app.view.LambdaObserver
import app.view.addFragmentSafely
import app.view.formatDuration
import app.view.isSameDay
import app.view.startOfDay
import app.view.updateAppInfo
import crash.nativebridge.NativeAvailabilityListener
import app.viewmodel.SplashViewModel

class SplashActivity : BaseActivity() {

    /**
     * Koin supplies this through viewModel(), which keeps the same instance across configuration
     * changes of this activity.
     */
    val viewModel2: SplashViewModel by viewModel()
    /**
     * Koin resolves this lazily on first access.
     */
    val adRepository: AdRepository by inject()
    lateinit var binding: SplashBinding

    /**
     * Set in onCreate and read in onDestroy to work out the time spent on screen.
     */
    var startTime = 0L
    /**
     * Chooses which duration event onDestroy logs. onCreate resets it to false, so an exit before
     * reaching the main screen is logged as an exit.
     */
    var goingToMain = false
    var showAppOpenInterstitial = false

    companion object {
        @JvmField val INITIAL_STATE = 0

        /**
         * Shows at most one update dialog. If neither configured code is higher than the installed
         * one, it continues straight on. Both dialogs receive the same StoragePermissionRequest as
         * the way to continue, wrapped in a different runner. Example: installed 10, force 0,
         * recommend 12, last shown on an earlier day, gives the recommended dialog and stores
         * today's start of day.
         */
        @JvmStatic
        fun checkForUpdate(activity: SplashActivity) {
            // Check if the activity is in a state where a dialog can be shown
            if (activity.isDestroyed) {
                // Adding a fragment to a destroyed activity's fragment manager would fail, so this
                // check runs before any preference is written.
                return
            }
            val onContinue = StoragePermissionRequest(activity)
            val info = updateAppInfo()
            val forceVersionCode = info.forceVersionCode
            val recommendVersionCode = info.recommendVersionCode
            // Reads 0 when the key has never been written.
            val lastShowTime = CachedSharedPreferences.getInstance("pref_settings")
                .getLong("key_update_app_dialog_show_time", 0L)

            when {
                // The force branch ignores the stored show time, so this dialog appears on every
                // launch while the configured force code exceeds ours. It is checked first, so it
                // wins when both codes qualify.
                BuildConfig.VERSION_CODE < forceVersionCode -> {
                    // Force update dialog
                    val today = startOfDay(System.currentTimeMillis())
                    // Stores the start of day rather than the exact time, so every launch on the
                    // same day compares against one value.
                    val editor = CachedSharedPreferences.getInstance("pref_settings").editor
                    editor.putLong("key_update_app_dialog_show_time", today)
                    editor.apply()
                    val fragmentManager = activity.supportFragmentManager
                    fragmentManager.addFragmentSafely(UpdateAppDialog.newInstance(DialogType.FORCE, UnitCallbackRunner(onContinue)))
                    Analytics.instance.logEvent("show_update_dialog", null)
                }
                // The stored time limits the recommended dialog to once per day, as judged by
                // isSameDay.
                !lastShowTime.isSameDay() && BuildConfig.VERSION_CODE < recommendVersionCode -> {
                    // Recommended update dialog
                    val today = startOfDay(System.currentTimeMillis())
                    val editor = CachedSharedPreferences.getInstance("pref_settings").editor
                    editor.putLong("key_update_app_dialog_show_time", today)
                    editor.apply()
                    val fragmentManager = activity.supportFragmentManager
                    fragmentManager.addFragmentSafely(UpdateAppDialog.newInstance(DialogType.RECOMMEND, UnitCallbackInvoker(onContinue)))
                    Analytics.instance.logEvent("show_update_dialog", null)
                }
                else -> {
                    // No update needed, continue to the next screen
                    onContinue()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Log screen view
        Analytics.instance.logScreenView("splash", "SplashActivity")

        startTime = System.currentTimeMillis()
        goingToMain = false
        viewModel2.status = 1

        binding = SplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.transparentStatusAndNavigation(this, ContextCompat.getColor(this, R.color.transparent))
        binding.tvVersionName.text = "v1.00.06"
        registerLiveData()

        // Log event if started from notification
        if (intent.hasExtra("notification_action")) {
            val action = intent.getStringExtra("notification_action")
            val packageName = intent.getStringExtra("package_name")
            // Both extras must match. A notification with another action, or with no package name,
            // logs nothing.
            if (action == "select_app" && packageName != null) {
                val b = Bundle()
                b.putString("package_name", packageName)
                Analytics.instance.logEvent("message_notification_click", b)
            }
        }

        // Fetch remote config
        Analytics.instance.logEvent("launch_start_activity", null)
        // Captured before Remote Config is set up, so the time handed to the callback includes the
        // setup calls.
        val fetchStartTime = System.currentTimeMillis()
        val remoteConfigFetchCallback = RemoteConfigFetchCallback(this, fetchStartTime)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(0L)
            .build()
        remoteConfig.setConfigSettingsAsync(settings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // This activity-scoped overload removes the listener when the activity stops, so a
        // completion that arrives after that is not delivered here.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, NativeAvailabilityListener(remoteConfigFetchCallback))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Example: startTime 1000 and now 4500 give 3500 ms, which is formatted before logging.
        val duration = System.currentTimeMillis() - startTime
        val durStr = formatDuration(duration)
        val params = Bundle()
        params.putString("time", durStr)
        if (goingToMain) {
            Analytics.instance.logEvent("splash_duration_with_going_to_main", params)
        } else {
            Analytics.instance.logEvent("splash_duration_with_exiting", params)
        }
    }

    private fun registerLiveData() {
        // Each observer is tied to this activity's lifecycle. Values are delivered only while the
        // activity is started, and the observers are removed on destroy.
        viewModel2.finishEventLive.observe(this, LambdaObserver(SplashCompleteCallback(this)))
        viewModel2.progressValueLive.observe(this, LambdaObserver(SplashProgressCallback(this)))
        viewModel2.adEventLive.observe(this, LambdaObserver(AppOpenAdShowCallback(this)))
        viewModel2.appOpenAdSkippedLive.observe(this, LambdaObserver(SplashPermissionCallback(this)))
    }
}
