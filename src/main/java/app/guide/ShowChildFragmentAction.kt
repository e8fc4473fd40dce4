/*
 * Creates a new SelectEnableAppDialog and adds it to the messages fragment's child fragment
 * manager through addFragmentSafely.
 */
package app.guide

import app.dialog.SelectEnableAppDialog
import app.view.addFragmentSafely

internal class ShowChildFragmentAction(
    private val fragment: MessagesRecoverFragment
) : () -> Unit {
    override fun invoke() {
        val dialog = SelectEnableAppDialog.newInstance()
        fragment.childFragmentManager.addFragmentSafely(dialog)
    }
}
