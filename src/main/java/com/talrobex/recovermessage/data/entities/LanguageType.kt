/*
 * Enumerates the eight selectable languages; LanguageBean defaults its type to ENGLISH.
 */
package com.talrobex.recovermessage.data.entities

enum class LanguageType {
    ENGLISH, SPANISH, PORTUGUESE, INDONESIAN, HINDI, RUSSIAN, PERSIAN, FRENCH
}
