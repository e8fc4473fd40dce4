/*
 * Invoking this after the fragment has detached makes requireContext throw IllegalStateException.
 */
package app.guide

import app.view.openGooglePlayStore

internal class UpdateAppFromToolbarAction(
    private val fragment: MessagesRecoverFragment
) : () -> Unit {
    override fun invoke() {
        // Same call as UpdateAppFromListAction (opens the store page); kept as a separate callback type.
        openGooglePlayStore(fragment.requireContext())
    }
}
