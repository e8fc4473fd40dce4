/*
 * requireContext throws IllegalStateException if the fragment is not attached when the callback is
 * invoked.
 */
package app.guide

import app.view.openGooglePlayStore

internal class UpdateAppFromListAction(
    private val fragment: MessagesRecoverFragment
) : () -> Unit {
    override fun invoke() {
        // Opens the store page to update the app; the same call as UpdateAppFromToolbarAction.
        openGooglePlayStore(fragment.requireContext())
    }
}
