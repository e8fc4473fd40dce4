// Stand-in for Facebook Audience Network (com.facebook.ads), written from this app's calls only: initialisation
// succeeds on the main looper; the app loads no Audience Network ad of its own.
package com.facebook.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

object AudienceNetworkAds {
    private var initialized = false

    @JvmStatic
    fun isInitialized(context: Context) = initialized

    @JvmStatic
    fun buildInitSettings(context: Context) = InitSettingsBuilder()

    class InitSettingsBuilder {
        private var listener: InitListener? = null

        fun withInitListener(listener: InitListener) = apply { this.listener = listener }

        // Always reports success, posted to the main looper; the real SDK can report a failed
        // initialisation.
        fun initialize() {
            initialized = true
            Handler(Looper.getMainLooper()).post { listener?.onInitialized(InitResult(true, "Initialized")) }
        }
    }

    interface InitListener {
        fun onInitialized(result: InitResult)
    }

    class InitResult(val isSuccess: Boolean, val message: String)
}

class AdError(val errorCode: Int, val errorMessage: String)

/** The screen an Audience Network ad runs in; the app only checks for this class. */
class AudienceNetworkActivity : Activity()
