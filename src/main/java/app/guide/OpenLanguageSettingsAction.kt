/*
 * Click action that opens the language screen and logs the click whether or not navigation
 * happened.
 */
package app.guide

import ads.Analytics
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.talrobex.recovermessage.R

class OpenLanguageSettingsAction(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        val navController = fragment.findNavController()
        val args = Bundle()
        val currentNode = navController.currentDestination
        // The navigation action is defined from the main destination, so navigate is called only
        // while the main screen is current.
        if (currentNode?.id == R.id.main_dest) {
            navController.navigate(R.id.main_dest_to_language, args, null)
        }
        Analytics.instance.logEvent("click_settings_language", null)
    }
}
