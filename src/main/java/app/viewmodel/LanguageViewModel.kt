/*
 * Holds the selectable languages for the language screen. languagesLive is the same LiveData as
 * languages, and LANGUAGE_LIST is the shared template that is copied when the list is built.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talrobex.recovermessage.data.entities.LanguageBean
import com.talrobex.recovermessage.data.entities.LanguageType

class LanguageViewModel : BaseViewModel() {
    val languages = MutableLiveData<List<LanguageBean>>()

    val languagesLive = languages

    companion object {
        /**
         * All entries start unselected, and getLanguages marks the current one on copies, leaving
         * this list unchanged.
         */
        val LANGUAGE_LIST = arrayListOf(
            LanguageBean(LanguageType.ENGLISH, false),
            LanguageBean(LanguageType.SPANISH, false),
            LanguageBean(LanguageType.INDONESIAN, false),
            LanguageBean(LanguageType.PORTUGUESE, false),
            LanguageBean(LanguageType.HINDI, false),
            LanguageBean(LanguageType.RUSSIAN, false),
            LanguageBean(LanguageType.PERSIAN, false),
            LanguageBean(LanguageType.FRENCH, false),
        )
    }
}
