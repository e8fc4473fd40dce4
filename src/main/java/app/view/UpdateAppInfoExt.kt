package app.view

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.talrobex.recovermessage.data.entities.UpdateAppInfo

/**
 * The update info that Remote Config holds as JSON; a missing or empty value gives the defaults
 * (no update above version 10006).
 */
fun updateAppInfo(): UpdateAppInfo =
    Gson().fromJson(FirebaseRemoteConfig.getInstance().getString("update_app_info"), UpdateAppInfo::class.java)
        ?: UpdateAppInfo()
