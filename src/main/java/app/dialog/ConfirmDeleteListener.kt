/*
 * Built with a row index and its new enable flag. On click it first applies the flag to that row,
 * then deletes the recovered data for the same index. Which button was pressed is ignored.
 */
package app.dialog

import android.content.DialogInterface

/**
 * Confirms unticking a monitored app: applies the new state to the row and deletes that app's
 * saved messages and rooms.
 */
class ConfirmDeleteListener(
    private val fragment: SelectEnableAppDialog,
    private val enable: Boolean,
    private val index: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.enableAppViewModel.enableOrUnableApp(enable, index)
        fragment.enableAppViewModel.deleteAppRecoveredData(index)
    }
}
