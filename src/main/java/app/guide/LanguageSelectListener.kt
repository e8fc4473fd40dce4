/*
 * Handles a language pick by mapping its type to a language code and looking up that code's locale
 * in LocaleHelper.localeMap. It then applies the locale to the hosting activity and saves it in
 * the pref_language store under key_language.
 */
package app.guide

import app.setup.LanguageAdapter
import app.utils.LocaleHelper
import app.prefs.CachedSharedPreferences
import com.talrobex.recovermessage.data.entities.LanguageBean
import com.talrobex.recovermessage.data.entities.LanguageType
import com.talrobex.recovermessage.ui.fragment.LanguageFragment

internal class LanguageSelectListener(
    private val fragment: LanguageFragment
) : LanguageAdapter.OnLanguageClickListener {
    override fun onLanguageSelected(language: LanguageBean) {
        // The when is used as a value, so it must cover every LanguageType. A constant added
        // without a branch stops the build.
        val languageCode = when (language.type) {
            LanguageType.ENGLISH -> "en"
            LanguageType.SPANISH -> "es"
            LanguageType.PORTUGUESE-> "pt"
            LanguageType.INDONESIAN -> "in"
            LanguageType.HINDI -> "hi"
            LanguageType.RUSSIAN -> "ru"
            LanguageType.FRENCH -> "fr"
            LanguageType.PERSIAN -> "fa"
        }
        val locale = LocaleHelper.localeMap[languageCode].toString()
        LocaleHelper.setAppLocale(fragment.requireActivity(), locale)
        val editor = CachedSharedPreferences.getInstance("pref_language").editor
        editor.putString("key_language", locale)
        // apply writes in the background, after the locale has already been switched above.
        editor.apply()
    }
}
