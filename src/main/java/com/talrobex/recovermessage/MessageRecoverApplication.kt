/*
 * Sets up process-wide state at start: a static handle to the Application, the Koin graph in
 * appModule, activity lifecycle tracking, Flurry analytics and the cached preferences.
 * attachBaseContext stores the instance before onCreate runs, so getAppContext works from then on.
 * In onCreate, startKoin must run before registerActivityLifecycleCallbacks, because reading
 * lifecycleCallbacks resolves the ActivityTracker from Koin. That tracker is the same
 * AppOpenAdManager singleton that appModule binds, so ad handling and activity tracking share one
 * object.
 */
package com.talrobex.recovermessage

import ads.AppOpenAdManager
import android.app.Application
import android.content.Context
import android.util.Log
import app.prefs.CachedSharedPreferences
import app.ui3.ActivityTracker
import androidx.room.Room
import app.ads2.AdRepository
import app.ads2.NotiHistoryRepository
import app.view.getClassTag
import app.viewmodel.AdViewModel
import app.viewmodel.GuideViewModel
import app.viewmodel.HelpViewModel
import app.viewmodel.LanguageViewModel
import app.viewmodel.MainViewModel
import app.viewmodel.MessagesRecoverViewModel
import app.viewmodel.NotificationRoomViewModel
import app.viewmodel.SelectEnableAppViewModel
import app.viewmodel.SplashViewModel
import com.flurry.android.FlurryAgent
import com.google.firebase.FirebaseApp
import com.talrobex.recovermessage.data.AppDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.context.startKoin
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

class MessageRecoverApplication : Application() {

    companion object {
        /**
         * Set in attachBaseContext; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: MessageRecoverApplication

        /**
         * The one module set: every class the screens and the service resolve, built from its
         * constructor. AppOpenAdManager is one instance, also resolved as the ActivityTracker.
         */
        val appModule = module {
            // Koin builds the Room database once, on first resolution, and every resolution of
            // AppDatabase returns that one instance.
            single { Room.databaseBuilder(androidContext(), AppDatabase::class.java, "notification_history.db").build() }
            singleOf(::NotiHistoryRepository)
            singleOf(::AdRepository)
            singleOf(::AppOpenAdManager) bind ActivityTracker::class
            viewModelOf(::SplashViewModel)
            viewModelOf(::MainViewModel)
            viewModelOf(::AdViewModel)
            viewModelOf(::MessagesRecoverViewModel)
            viewModelOf(::NotificationRoomViewModel)
            viewModelOf(::SelectEnableAppViewModel)
            viewModelOf(::GuideViewModel)
            viewModelOf(::HelpViewModel)
            viewModelOf(::LanguageViewModel)
        }

        fun getAppContext(): Context {
            return instance.applicationContext
        }
    }

    /**
     * SYNCHRONIZED runs the loader at most once, even if two threads read this at the same time;
     * the first read must come after startKoin.
     */
    private val lifecycleCallbacks: ActivityTracker by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        LifecycleCallbacksLoader(this)
    )

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Assigned here, before onCreate, so code that runs in between, such as content providers,
        // can already call getAppContext.
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        startKoin {
            androidContext(this@MessageRecoverApplication)
            modules(appModule)
        }
        registerActivityLifecycleCallbacks(lifecycleCallbacks)
        Log.e(getClassTag(), "init Flurry")
        FlurryAgent.Builder()
          .withCaptureUncaughtExceptions(true)
          .withLogEnabled(false)
          .build(this, "YOUR_FLURRY_API_KEY")

        CachedSharedPreferences.init(applicationContext)
    }
}
