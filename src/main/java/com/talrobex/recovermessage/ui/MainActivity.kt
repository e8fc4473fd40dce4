/*
 * Hosts the app's main screen: it inflates the layout, fills the bottom banner slot from the ad
 * configuration, and ties activity lifecycle events to two Koin-built view models and the
 * inherited ad view model. LiveData observers started in onCreate feed state changes back into UI
 * callbacks bound to this activity. A pending notification action in NotificationActionHolder is
 * handled both at creation and on each new intent. A broadcast receiver is registered in onCreate
 * and unregistered in onDestroy, so the two calls must stay paired.
 */
package com.talrobex.recovermessage.ui

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import app.notifications.NotificationActionHolder
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.Navigation
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.talrobex.recovermessage.R
import com.talrobex.recovermessage.data.entities.AdConfig
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import com.talrobex.recovermessage.databinding.ActivityMainBinding
import app.view.LambdaObserver
import app.view.getClassTag
import ads.Analytics
import app.ui.CancelDialogListener
import app.ui.ExitOnConfirmListener
import app.ui.MainIgnoreStringCallback
import app.ui.MainInterstitialAdCallback
import app.ui.MainListUpdateCallback
import app.ui.MainRefreshCallback
import app.ui.MainSearchCallback
import app.viewmodel.handleNotificationAction
import app.viewmodel.onActivityResume
import app.viewmodel.MainViewModel
import app.viewmodel.MessagesRecoverViewModel
import app.viewmodel.PrintDirectoryTreeSuspend
import bb.NotificationReceiver
import app.ui2.BaseActivity

class MainActivity : BaseActivity() {

    /**
     * Each view model gets its own scope lookup, captured once at construction and passed to its
     * factory.
     */
    @OptIn(KoinInternalApi::class) private val mainScopeParams = getKoinScope()
    /**
     * ViewModelLazy builds the model on the first read of value and stores it in this activity's
     * viewModelStore, so later reads get the same instance.
     */
    private val mainViewModel = ViewModelLazy(
        MainViewModel::class,
        { viewModelStore },
        { KoinViewModelFactory(MainViewModel::class, mainScopeParams, null, null) }
    )
    fun getMainViewModel(): MainViewModel {
        return mainViewModel.value
    }

    @OptIn(KoinInternalApi::class) private val messageScopeParams = getKoinScope()
    private val messageViewModel = ViewModelLazy(
        MessagesRecoverViewModel::class,
        { viewModelStore },
        { KoinViewModelFactory(MessagesRecoverViewModel::class, messageScopeParams, null, null) }
    )
    fun getMessageViewModel(): MessagesRecoverViewModel {
        return messageViewModel.value
    }

    /**
     * Lazy, so the message view model is only resolved when the receiver is first needed; the
     * registration at the end of onCreate forces that.
     */
    private val notificationReceiver by lazy { NotificationReceiver(getMessageViewModel()) }

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val adFl = binding.flAdContainer
        val adRepository = getMainViewModel().adRepository
        // With no config for this placement, nothing is done to the container and it keeps its
        // layout visibility.
        val adConfig: AdConfig? = adRepository.getAdConfig("app_bottom_banner")
        if (adConfig != null) {
            if (adRepository.isAdDisabled(adConfig.placement)) {
                adFl.visibility = View.GONE
            } else {
                // A banner is only built when slot 0 has a unit ID; without one the container is
                // left unchanged.
                val adView: AdView? = if (adConfig.hasUnitID(0))
                    AdView(this).apply {
                        // The size is computed while onCreate is still running, usually before
                        // layout, so the container width is often 0 here and the screen width is
                        // used instead.
                        adSize = rememberAdaptiveAdBannerSize(adFl)
                        adUnitId = adConfig.getAdUnitID(0)
                    }
                else
                    null

                if (adView != null) {
                    adFl.visibility = View.VISIBLE
                    adFl.addView(adView)
                    if (adConfig.hasUnitID(0)) {
                        val adRequest: AdRequest = AdRequest.Builder().build()
                        adView.loadAd(adRequest)
                    }
                }
            }
        }

        val mainViewModel = getMainViewModel()
        // Observers are bound to this activity's lifecycle, so they receive updates only while it
        // is started and are removed when it is destroyed.
        mainViewModel.selectedAppNameState.observe(this, LambdaObserver(MainSearchCallback(this)))

        val messageViewModel = getMessageViewModel()
        messageViewModel.permissionGrantedState.observe(this, LambdaObserver(MainRefreshCallback(this)))
        messageViewModel.whatsAppAppsState.observe(this, LambdaObserver(MainListUpdateCallback(this)))

        val adViewModel = viewModel
        adViewModel.adEventsLive.observe(this, LambdaObserver(MainInterstitialAdCallback(this)))
        adViewModel.placementEventsLive.observe(this, LambdaObserver(MainIgnoreStringCallback))

        Analytics.instance.logEvent("launch_main_activity", null)

        val mainViewModel2 = getMainViewModel()
        mainViewModel2.requestInAppReview(applicationContext)

        // The extra defaults to false, so the app-open interstitial is requested only when the
        // launching intent sets it.
        if (intent.getBooleanExtra("show_app_open_interstitial", false)) {
            viewModel.shouldShowAd("app_open_interstitial")
        }

        val getCurrentAd = getMainViewModel()
        getCurrentAd.adRepository.showAdsForType(2)

        // Handles any notification action stored before the activity was created; onNewIntent
        // repeats this for later launches.
        handleLaunchAction()

        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this app.
        ContextCompat.registerReceiver(
            this,
            notificationReceiver,
            IntentFilter("com.talrobex.recovermessage.save_noti_msg"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    // Anchored adaptive banner size for the container width, or the screen width before layout.
    @Suppress("DEPRECATION")
    private fun rememberAdaptiveAdBannerSize(container: FrameLayout): AdSize {
        val display = (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        // Example: if the container is unmeasured (0) on a 1080 px wide screen at density 2.75,
        // the width becomes 1080 / 2.75 = 392.7, truncated to 392 dp.
        var adWidthPixels = container.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not just the first, so the work is repeated each time the user
        // returns to the screen.
        getMainViewModel().launchUI { getMainViewModel().onActivityResume() }
        getMainViewModel().launchDataLoad { PrintDirectoryTreeSuspend()() }
        // Rechecking on each resume picks up a permission the user granted in settings while away
        // from the app.
        getMessageViewModel().checkPermission(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Must match the registration in onCreate; unregistering a receiver that was never
        // registered throws.
        unregisterReceiver(notificationReceiver)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent itself is not read; only the shared holder is checked for a pending
        // action.
        if (intent != null) {
            handleLaunchAction()
        }
    }

    fun handleLaunchAction() {
        val notificationAction = NotificationActionHolder.sNotificationAction
        if (notificationAction != null) {
            // The action's launch source is sent to Analytics as a user property only when the key
            // is present; handling goes ahead either way.
            val value = notificationAction.values["notification_action"]
            if (value != null) {
                Log.e(getClassTag(), "set user property: launch_app_from = $value")
                val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
                firebaseAnalytics.setUserProperty("launch_app_from", value)
                Log.e(getClassTag(), "launchAppFrom: $value")
            }

            // The lambda captures the local reference, so clearing the holder below does not
            // affect the queued handling.
            val launchAction: suspend () -> Unit = { getMainViewModel().handleNotificationAction(notificationAction) }
            getMainViewModel().launchDataLoad(launchAction)
            // Clearing the holder stops a later onCreate or onNewIntent from handling the same
            // action again.
            NotificationActionHolder.sNotificationAction = null
            Log.e(getClassTag(), "clear sNotificationAction")
        }
    }

    override fun onBackPressed() {
        val currentDestination = Navigation.findNavController(this, R.id.nav_host_fragment).currentDestination
        // Only the main destination asks for confirmation before exiting; any other destination
        // falls back to normal back navigation.
        if (currentDestination != null && currentDestination.id == R.id.main_dest) {
            val dlg = AlertDialog.Builder(this)
                .setTitle(R.string.exit)
                .setMessage(R.string.dialog_exit_app)
                .setPositiveButton(R.string.yes, ExitOnConfirmListener(this))
                .setNegativeButton(R.string.no, CancelDialogListener.INSTANCE)
            dlg.show()
        } else {
            super.onBackPressed()
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0

        @JvmStatic
        fun enableNotificationListenerIfNeeded(activity: MainActivity) {
            val viewModel = activity.getMessageViewModel()
            // A null or empty app list counts as not enabled, and a null permission value counts
            // as not granted, so the event is logged only when both are true.
            val isListEnabled = !(viewModel.whatsAppAppsState.value.isNullOrEmpty())
            val isPermissionGranted = (viewModel.permissionGrantedState.value == true)
            if (isListEnabled && isPermissionGranted) {
                Analytics.instance.logEvent("enable_noti_listener_and_whatsapp", null)
            }
        }
    }
}
