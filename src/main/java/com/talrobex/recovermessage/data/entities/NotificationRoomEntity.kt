/*
 * Holds one room's summary: title, package, text, post and creation times, and image path.
 */
package com.talrobex.recovermessage.data.entities

import java.io.Serializable

data class NotificationRoomEntity(
    val title: String,
    val packageName: String,
    val text: String,
    val postTime: Long,
    val imageFilePath: String,
    val createTime: Long
) : Serializable
