package ads

import android.os.Bundle
import android.util.Log
import app.view.getClassTag
import com.flurry.sdk.a_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.talrobex.recovermessage.MessageRecoverApplication
import g7.zw
import org.json.JSONException
import org.json.JSONObject

object Analytics {
    private var firebaseAnalytics: FirebaseAnalytics? = null

    val instance = Tracker()

    class Tracker {

        // Created on first use from the application context and kept in firebaseAnalytics.
        val analytics: FirebaseAnalytics
            get() {
                if (firebaseAnalytics == null) {
                    firebaseAnalytics =
                        FirebaseAnalytics.getInstance(MessageRecoverApplication.contextHolder.getContext())
                }
                return firebaseAnalytics!!
            }

        // bundle may be null, in which case the event is sent without parameters.
        fun logEvent(eventName: String, bundle: Bundle? = null) {
            Log.e(getClassTag(), "report event: $eventName, length: ${eventName.length}, $bundle")
            analytics.logEvent(eventName, bundle)
            val context = MessageRecoverApplication.contextHolder.getContext()

            // flugData holds each bundle value in its toString() form; a key whose conversion
            // throws is recorded to Crashlytics and left out.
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
            if (zw.a()) {
                a_2.k().l(
                    eventName,
                    2,
                    flugData,
                    false,
                    false
                )
            }
        }

        fun logScreenView(screenName: String, screenClass: String? = null) {
            Log.e(getClassTag(), "report screen view $screenName")
            // Screen views go out as a SCREEN_VIEW event; screenClass may be null.
            analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
            })
        }
    }
}
