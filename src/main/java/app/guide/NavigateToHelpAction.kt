/*
 * Navigates from the main destination to the help screen through the fragment's NavController,
 * passing an empty argument bundle.
 */
package app.guide

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.talrobex.recovermessage.R

internal class NavigateToHelpAction(
    private val fragment: SettingsFragment
) : () -> Unit {
    override fun invoke() {
        val navController = fragment.findNavController()
        val bundle = Bundle()
        val currentDestination = navController.currentDestination
        // Navigation runs only while main_dest is current, so any other destination, or none, does
        // nothing.
        if (currentDestination?.id == R.id.main_dest) {
            navController.navigate(R.id.main_dest_to_help, bundle, null)
        }
    }
}
