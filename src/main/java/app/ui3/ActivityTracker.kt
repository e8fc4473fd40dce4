/*
 * Keeps references to the live splash and main activities through application lifecycle callbacks,
 * so that the splash screen can be finished once the main screen is resumed. References are set
 * when an activity starts, and the main one also when it resumes. They are cleared on destroy only
 * when the destroyed instance is the stored one. Only the start and resume callbacks stay open to
 * subclasses.
 */
package app.ui3

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.talrobex.recovermessage.ui.MainActivity
import com.talrobex.recovermessage.ui.SplashActivity

@SuppressLint("LongLogTag")
abstract class ActivityTracker: Application.ActivityLifecycleCallbacks {
    var splashActivity: SplashActivity? = null
    var mainActivity: MainActivity? = null

    final override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Log.e("ActivityLifecycleListener", "onActivityCreated $activity")
    }

    final override fun onActivityDestroyed(activity: Activity) {
        // The identity check keeps the destruction of an older instance from clearing a newer one
        // that is already stored.
        if (activity is SplashActivity && activity == splashActivity) {
            splashActivity = null
        } else if (activity is MainActivity && activity == mainActivity) {
            mainActivity = null
        }
    }

    override fun onActivityStarted(activity: Activity) {
        when (activity) {
            is SplashActivity -> splashActivity = activity
            is MainActivity -> mainActivity = activity
            else -> {return}
        }
    }


    final override fun onActivityPaused(activity: Activity) {
    }

    final override fun onActivityStopped(activity: Activity) {
    }

    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityResumed(activity: Activity) {
        when (activity) {
            is MainActivity -> {
                mainActivity = activity
                // Close the splash screen once the main screen is in front
                splashActivity?.let {
                    // The reference is not cleared here but only in onActivityDestroyed, so it can
                    // still point to an activity that has already been destroyed.
                    if (!it.isDestroyed) {
                        it.finish()
                    }
                }
            }
        }
    }
}
