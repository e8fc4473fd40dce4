// Stand-in for Firebase Crashlytics (written from this app's calls only): logs each recorded exception with
// android.util.Log and keeps it in memory, where a run or a test reads it.
package com.google.firebase.crashlytics

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseCrashlytics private constructor() {
    fun recordException(throwable: Throwable) {
        Log.w("FirebaseCrashlytics", "recordException", throwable)
        exceptions.add(throwable)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmField
        val exceptions = CopyOnWriteArrayList<Throwable>()

        @JvmStatic
        fun getInstance() = instance
    }
}
