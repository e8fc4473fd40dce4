// Stand-in for Flurry Analytics' FlurryAgent (written from this app's calls only): once built, it keeps each event
// in memory (where a run or a test reads it), logs it when logging is enabled, and keeps uncaught exceptions when
// asked to capture them; events before build() are dropped.
package com.flurry.android

import android.content.Context
import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

object FlurryAgent {
    private var initialized = false
    private var logEnabled = false
    private var capturing = false

    @JvmField
    val events = CopyOnWriteArrayList<Pair<String, Map<String, String>>>()

    @JvmField
    val errors = CopyOnWriteArrayList<Throwable>()

    @JvmStatic
    fun logEvent(eventId: String, parameters: Map<String, String>) {
        if (!initialized) return
        if (logEnabled) Log.i("FlurryAgent", "logEvent $eventId $parameters")
        // Kept in the public events list, which the real FlurryAgent does not have; nothing is
        // sent anywhere.
        events.add(eventId to HashMap(parameters))
    }

    class Builder {
        private var captureUncaughtExceptions = false
        private var logEnabled = false

        fun withCaptureUncaughtExceptions(captureExceptions: Boolean) = apply { captureUncaughtExceptions = captureExceptions }

        fun withLogEnabled(enabled: Boolean) = apply { logEnabled = enabled }

        /**
         * Ignores context and apiKey; the real build starts Flurry's session reporting with that
         * key.
         */
        fun build(context: Context, apiKey: String) {
            FlurryAgent.logEnabled = logEnabled
            if (captureUncaughtExceptions && !capturing) {
                capturing = true
                val previous = Thread.getDefaultUncaughtExceptionHandler()
                Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                    errors.add(e)
                    previous?.uncaughtException(thread, e)
                }
            }
            initialized = true
        }
    }
}
