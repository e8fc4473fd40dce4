/*
 * Pairs one language choice with a selection flag for a list.
 */
package com.talrobex.recovermessage.data.entities

data class LanguageBean(
    val type: LanguageType = LanguageType.ENGLISH,
    var isSelected: Boolean = false
)
