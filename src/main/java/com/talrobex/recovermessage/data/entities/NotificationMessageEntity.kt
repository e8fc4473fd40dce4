/*
 * Records one captured notification's content, times and image path; Serializable so parcels can
 * carry it.
 */
package com.talrobex.recovermessage.data.entities

import java.io.Serializable

data class NotificationMessageEntity(
    val id: String,
    val packageName: String,
    val title: String,
    val text: String,
    val postTime: Long,
    val imageFilePath: String,
    val createTime: Long
) : Serializable
