/*
 * Maps a fixed set of supported language codes to locales and switches the app's language.
 * setAppLocale resolves a code through findLocale, writes the locale into the activity's resource
 * configuration and the process defaults, then relaunches MainActivity in a fresh task so screens
 * are rebuilt with the new strings. findLocale returns the mapped locale for a known code.
 * Otherwise it keeps the device locale when its language is supported, and falls back to English.
 * toLanguageType maps the same codes to LanguageType values, also defaulting to English.
 */
package app.utils

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import com.talrobex.recovermessage.data.entities.LanguageType
import com.talrobex.recovermessage.ui.MainActivity
import java.util.Locale

object LocaleHelper {
    val localeMap = hashMapOf(
        "en" to Locale.ENGLISH,
        "es" to Locale("es"),
        "in" to Locale("in"),
        "pt" to Locale("pt"),
        "hi" to Locale("hi"),
        "ru" to Locale("ru"),
        "fa" to Locale("fa"),
        "fr" to Locale("fr"),
    )

    fun setAppLocale(activity: Activity, languageCode: String) {
        val resources = activity.resources
        val configuration = resources.configuration
        // A blank code is treated as "en", so it always resolves to English rather than to the
        // device locale.
        val newLocale = findLocale(languageCode.ifBlank { "en" })
        val sdkInt = Build.VERSION.SDK_INT

        configuration.setLocale(newLocale)

        val displayMetrics = resources.displayMetrics

        if (sdkInt >= Build.VERSION_CODES.N) {
            val localeList = LocaleList(newLocale)
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
            activity.applicationContext.createConfigurationContext(configuration)
            Locale.setDefault(newLocale)
        }

        // Runs on every API level, after the N-only steps, so older devices still get the new
        // locale.
        resources.updateConfiguration(configuration, displayMetrics)

        activity.startActivity(
            Intent(activity, MainActivity::class.java).apply {
                // CLEAR_TASK together with NEW_TASK finishes the activities already in the task,
                // so every screen is recreated under the new configuration.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            },
        )
    }

    fun toLanguageType(code: String): LanguageType =
        when (code) {
            "en" -> LanguageType.ENGLISH
            "es" -> LanguageType.SPANISH
            "in" -> LanguageType.INDONESIAN
            "pt" -> LanguageType.PORTUGUESE
            "hi" -> LanguageType.HINDI
            "ru" -> LanguageType.RUSSIAN
            "fa" -> LanguageType.PERSIAN
            "fr" -> LanguageType.FRENCH
            else -> LanguageType.ENGLISH
        }

    fun findLocale(languageCode: String): Locale =
        if (localeMap.containsKey(languageCode)) {
            localeMap[languageCode]!!
        } else {
            val deviceLocale = Locale.getDefault()
            // For example, an unknown code "de" on a device set to fr_CA matches "fr", so fr_CA is
            // returned with its country. A device set to German gets English.
            if (localeMap.keys.any { TextUtils.equals(localeMap[it]!!.language, deviceLocale.language) }) {
                deviceLocale
            } else {
                Locale.ENGLISH
            }
        }
}
