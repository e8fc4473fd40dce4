/*
 * Handles an enable or disable toggle coming from the app list adapter. Enabling goes straight to
 * the view model, while disabling first shows a yes/no dialog naming the app, and only the yes
 * button passes the choice to ConfirmDeleteListener.
 */
package app.dialog

import android.app.AlertDialog
import app.ui.CancelDialogListener
import com.talrobex.recovermessage.R

class DeleteConfirmHandler(
    private val fragment: SelectEnableAppDialog
) : Function2<Boolean, Int, Unit> {
    override fun invoke(
        p1: Boolean,
        p2: Int
    ) {
        when (p1) {
            true -> { // enable 方式比较简单
                // p1 is the new enabled state and p2 the row index. If the list value is null, the
                // dialog message gets an empty name.
                fragment.enableAppViewModel.enableOrUnableApp(
                    enable = p1,
                    index = p2
                )
            }

            else -> {
                // confirm the disable operation
                AlertDialog.Builder(fragment.requireContext())
                    .setTitle(R.string.delete_dialog_title)
                    .setMessage(
                        String.format(
                            fragment.getString(R.string.delete_dialog_desc),
                            fragment.enableAppViewModel.appList.value?.get(p2)?.name ?: ""
                        )
                    )
                    .setPositiveButton(R.string.yes, ConfirmDeleteListener(fragment,p1,p2))
                    .setNegativeButton(R.string.no, CancelDialogListener.INSTANCE)
                    .show()
            }
        }
    }
}
