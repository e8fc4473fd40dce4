/*
 * Stores the chosen package name in the pref_settings preferences, then refreshes the view model.
 */
package app.viewmodel

import app.prefs.CachedSharedPreferences

internal class SelectApp(
    private val packageName: String,
    private val viewModel: MessagesRecoverViewModel
) {

    suspend operator fun invoke() {
        val e = CachedSharedPreferences.getInstance("pref_settings").editor
        // This overwrites any package that was saved earlier under this key.
        e.putString("messages_recover_whatsapp_package_name", packageName)
        e.apply()
        viewModel.launchUI {
            viewModel.refresh()
        }
    }
}
