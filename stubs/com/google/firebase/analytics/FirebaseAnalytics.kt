// Stand-in for Firebase Analytics (written from this app's calls only): logs each event and user property with
// android.util.Log and keeps them in memory, where a run or a test reads them.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ConcurrentHashMap

class FirebaseAnalytics private constructor() {
    /**
     * Any name is kept; the real SDK drops events whose names break its length or reserved-prefix
     * rules.
     */
    fun logEvent(name: String, params: Bundle?) {
        Log.i(TAG, "logEvent $name $params")
        events.add(name to params?.let { Bundle(it) })
    }

    fun setUserProperty(name: String, value: String?) {
        Log.i(TAG, "setUserProperty $name=$value")
        if (value == null) userProperties.remove(name) else userProperties[name] = value
    }

    object Event {
        const val SCREEN_VIEW = "screen_view"
    }

    object Param {
        const val SCREEN_NAME = "screen_name"
        const val SCREEN_CLASS = "screen_class"
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private val instance = FirebaseAnalytics()

        /** Every event logged in this process: name and a copy of its parameters. */
        @JvmField
        val events = CopyOnWriteArrayList<Pair<String, Bundle?>>()

        @JvmField
        val userProperties = ConcurrentHashMap<String, String>()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}
