/*
 * Closes the fragment's permission dialog, if any, and clears the field so a later call does
 * nothing.
 */
package app.guide

class DismissDialogLambda(private val fragment: MessagesRecoverFragment) : (Unit) -> Unit {
    override fun invoke(ignore: Unit) {
        fragment.permissionDialog?.dismiss()
        fragment.permissionDialog = null
    }
}
