/*
 * Pairs a snackbar type with a message source and works out the colour and text to show.
 */
package com.talrobex.recovermessage.data.entities

import com.talrobex.recovermessage.MessageRecoverApplication
import com.talrobex.recovermessage.R

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import app.view.getLocalizedString

data class SnackBarMessage(
    val type:Type,
    val resource: Any
) {
    enum class Type {
        NORMAL, ERROR
    }

    @get:ColorInt
    val backgroundColor: Int
        get() = ContextCompat.getColor(MessageRecoverApplication.getAppContext(), when(type){
            Type.ERROR -> {
                R.color.red
            }
            else -> {
                R.color.colorPrimary
            }
        })

    /**
     * An Int is looked up as a localized string resource, a String is used as is, and anything
     * else yields an empty message.
     */
    val message: String
        get() = (resource as? Int)?.let { getLocalizedString(it) } ?: (resource as? String) ?: ""
}
