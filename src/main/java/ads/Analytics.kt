/*
 * Sends analytics events to Firebase Analytics and Flurry through a single shared Tracker
 * instance. Firebase gets the event name and bundle as they are. Flurry gets the same name with
 * every bundle value turned into a string map. The Firebase client sits in the enclosing object
 * and is created lazily from the application context on first use. Screen views go to Firebase
 * alone.
 */
package ads

import android.os.Bundle
import android.util.Log
import app.view.getClassTag
import com.flurry.android.FlurryAgent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.talrobex.recovermessage.MessageRecoverApplication
import org.json.JSONException
import org.json.JSONObject

object Analytics {
    private var firebaseAnalytics: FirebaseAnalytics? = null

    val instance = Tracker()

    class Tracker {

        // Creates the client on first access and caches it in the object's field, so every later
        // call reuses the same instance.
        val analytics: FirebaseAnalytics
            get() {
                if (firebaseAnalytics == null) {
                    firebaseAnalytics =
                        FirebaseAnalytics.getInstance(MessageRecoverApplication.getAppContext())
                }
                return firebaseAnalytics!!
            }

        fun logEvent(eventName: String, bundle: Bundle? = null) {
            Log.e(getClassTag(), "report event: $eventName, length: ${eventName.length}, $bundle")
            analytics.logEvent(eventName, bundle)
            val context = MessageRecoverApplication.getAppContext()

            // Flurry takes a String-to-String map, so each bundle value is stringified. A key that
            // fails is reported to Crashlytics and skipped, and the rest of the keys are still
            // copied.
            val flugData = HashMap<String, String>()
            bundle?.let {
                for (key in it.keySet()) {
                    try {
                        flugData[key.toString()] = it[key].toString()
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }

            val response = JSONObject()
            if (bundle != null) {
                try {
                    for (key in bundle.keySet()) {
                        try {
                            response.put(key.toString(), bundle[key].toString())
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            FlurryAgent.logEvent(eventName, flugData)
        }

        // Sends the standard Firebase screen_view event with the screen name and class. A null
        // screenClass is put into the bundle as null.
        fun logScreenView(screenName: String, screenClass: String? = null) {
            Log.e(getClassTag(), "report screen view $screenName")
            analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
            })
        }
    }
}
