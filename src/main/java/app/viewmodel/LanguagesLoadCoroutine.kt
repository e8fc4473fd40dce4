/*
 * Builds the language list with the stored or device language marked as selected, then posts it to
 * the languages LiveData.
 */
package app.viewmodel

import app.prefs.CachedSharedPreferences
import app.utils.LocaleHelper
import com.talrobex.recovermessage.data.entities.LanguageBean
import java.util.Locale

internal fun LanguageViewModel.getLanguages() {
    val languages = ArrayList<LanguageBean>()
    // Falls back to the device language when no choice was stored.
    val entryLanguage = CachedSharedPreferences.getInstance("pref_language").getString(
            "key_language",
            Locale.getDefault().language,
        ) ?: Locale.getDefault().language

    val languageType =
        if (entryLanguage.isBlank()) {
            // A blank stored value is resolved through LocaleHelper from the full device locale
            // instead.
            LocaleHelper.toLanguageType(LocaleHelper.findLocale(Locale.getDefault().toString()).language)
        } else {
            LocaleHelper.toLanguageType(entryLanguage)
        }
    LanguageViewModel.LANGUAGE_LIST.forEach { item ->
        languages.add(item.copy(isSelected = item.type == languageType))
    }
    launchUI { this.languages.value = languages }
}
