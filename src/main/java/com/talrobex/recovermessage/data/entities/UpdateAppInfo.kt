/*
 * Carries app-update settings that Gson decodes from the JSON keys given by the serialized names.
 */
package com.talrobex.recovermessage.data.entities

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin generates a no-argument constructor that Gson can use,
 * and keys missing from the JSON keep those defaults.
 */
data class UpdateAppInfo(
        @SerializedName("recommend_version_code") val recommendVersionCode: Int = 10006,
        @SerializedName("force_version_code") val forceVersionCode: Int = 10006,

        @SerializedName("gp_url") val gpUrl: String = "",
        @SerializedName("update_dialog_max_duration") val updateDialogMaxDuration: Int = 0,

        @SerializedName("update_info") val updateInfo: String = "",
        @SerializedName("more_info") val moreInfo: String = ""
)
