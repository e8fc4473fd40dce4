/*
 * Resolves the ActivityTracker from the Koin container each time it is invoked, and serves as the
 * initializer for the application's lazy tracker property.
 */
package com.talrobex.recovermessage

import android.content.ComponentCallbacks
import app.ui3.ActivityTracker
import org.koin.android.ext.android.getKoin

class LifecycleCallbacksLoader(val callbacks: ComponentCallbacks) : () -> ActivityTracker {

    override fun invoke(): ActivityTracker {
        return callbacks.getKoin().get(ActivityTracker::class, null, null)
    }
}
