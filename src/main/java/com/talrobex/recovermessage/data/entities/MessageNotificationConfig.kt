/*
 * Holds notification settings parsed by Gson, each JSON key mapped through SerializedName, while
 * Kotlin defaults fill the values on direct construction.
 */
package com.talrobex.recovermessage.data.entities

import com.google.gson.annotations.SerializedName

data class MessageNotificationConfig(
    @SerializedName("is_disable")
    val isDisable: Boolean = false,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("content")
    val content: String = "",
    @SerializedName("interval")
    val interval: Int = 4
)
