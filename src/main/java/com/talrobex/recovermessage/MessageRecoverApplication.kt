package com.talrobex.recovermessage

import ads.AppOpenAdManager
import android.app.Application
import android.content.Context
import android.util.Log
import app.prefs.CachedSharedPreferences
import app.ui3.ActivityTracker
import app.view.logTag
import com.flurry.android.FlurryAgent
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Keeps a static handle to the application so getAppContext() can be called from code that has no
 * Context of its own.
 */
class MessageRecoverApplication : Application() {

    companion object {
        lateinit var instance: MessageRecoverApplication

        fun getAppContext(): Context {
            return instance.applicationContext
        }
    }

    /**
     * Resolved from Koin on first access, so it must not be touched before startKoin has run in
     * onCreate.
     */
    private val lifecycleCallbacks: ActivityTracker by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        LifecycleCallbacksLoader(this)
    )

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Set here rather than in onCreate so getAppContext() already works for anything that runs
        // before onCreate.
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@MessageRecoverApplication)
        }
        // Must stay after startKoin, because reading lifecycleCallbacks triggers the Koin lookup.
        registerActivityLifecycleCallbacks(lifecycleCallbacks)
        AppOpenAdManager.init(applicationContext)
        Log.e(logTag(), "init Flurry")
        FlurryAgent.Builder()
          .withCaptureUncaughtExceptions(true)
          .withLogEnabled(false)
          .build(this, "YOUR_FLURRY_API_KEY")

        CachedSharedPreferences.init(applicationContext)
    }
}
