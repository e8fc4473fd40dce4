/*
 * Maps each screen state of the messages-recover view model onto the fragment's views. For each
 * state it sets which toolbar, app selector, header, edit bar, empty view, list, add prompt,
 * settings block and update tip are visible, and whether pull-to-refresh is on. LIST goes further:
 * it checks whether an update is required, and on its first occurrence it shows a notice dialog
 * and records in pref_settings that it was shown. SELECT_ROOM leaves the selector, selected-name
 * row and update tip as the previous state set them.
 */
package app.guide

import android.view.View
import com.talrobex.recovermessage.databinding.FMessagesRecoverBinding
import app.dialog.CommonDialog
import app.prefs.CachedSharedPreferences
import app.view.addFragmentSafely
import app.view.isUpdateRequired
import app.viewmodel.MessagesRecoverViewModel
import com.talrobex.recovermessage.R

internal class ViewStateUpdater(
    private val binding: FMessagesRecoverBinding,
    private val fragment: MessagesRecoverFragment
) : (MessagesRecoverViewModel.ScreenState) -> Unit {
    override fun invoke(state: MessagesRecoverViewModel.ScreenState) {
        when (state) {
            // Without permission, the list, add prompt and settings block show, while the
            // selector, headers, edit bar and empty view are hidden.
            MessagesRecoverViewModel.ScreenState.NO_PERMISSION -> {
                binding.vToolBar.root.visibility = View.VISIBLE
                binding.clSelectWhatsapp.visibility = View.GONE
                binding.clSelectedWhatsappName.visibility = View.GONE
                binding.appHeader.visibility = View.GONE
                binding.editBar.visibility = View.GONE
                binding.clEmpty.visibility = View.GONE
                binding.rvList.visibility = View.VISIBLE
                binding.tvEmptyAdd.visibility = View.VISIBLE
                binding.vSettings.root.visibility = View.VISIBLE
                binding.updateTip.visibility = View.GONE
                binding.refreshLayout.isEnabled = true
            }
            // No enabled app: the empty view shows next to the list and add prompt, and the
            // settings block is hidden.
            MessagesRecoverViewModel.ScreenState.EMPTY_WITH_NO_ENABLE_APP -> {
                binding.vToolBar.root.visibility = View.VISIBLE
                binding.clSelectWhatsapp.visibility = View.GONE
                binding.clSelectedWhatsappName.visibility = View.GONE
                binding.appHeader.visibility = View.GONE
                binding.editBar.visibility = View.GONE
                binding.clEmpty.visibility = View.VISIBLE
                binding.rvList.visibility = View.VISIBLE
                binding.tvEmptyAdd.visibility = View.VISIBLE
                binding.vSettings.root.visibility = View.GONE
                binding.updateTip.visibility = View.GONE
                binding.refreshLayout.isEnabled = true
            }
            // Apps are enabled but the list is hidden. The selector and header sit over the empty
            // view, and the add prompt is hidden.
            MessagesRecoverViewModel.ScreenState.EMPTY_WITH_ENABLE_APPS -> {
                binding.vToolBar.root.visibility = View.VISIBLE
                binding.clSelectWhatsapp.visibility = View.VISIBLE
                binding.clSelectedWhatsappName.visibility = View.GONE
                binding.appHeader.visibility = View.VISIBLE
                binding.editBar.visibility = View.GONE
                binding.clEmpty.visibility = View.VISIBLE
                binding.rvList.visibility = View.GONE
                binding.tvEmptyAdd.visibility = View.GONE
                binding.vSettings.root.visibility = View.GONE
                binding.updateTip.visibility = View.GONE
                binding.refreshLayout.isEnabled = true
            }
            MessagesRecoverViewModel.ScreenState.LIST -> {
                // INVISIBLE hides the toolbar but keeps its space in the layout, unlike GONE.
                binding.vToolBar.root.visibility = View.INVISIBLE
                binding.clSelectWhatsapp.visibility = View.GONE
                binding.clSelectedWhatsappName.visibility = View.VISIBLE
                binding.appHeader.visibility = View.VISIBLE
                binding.editBar.visibility = View.GONE
                binding.clEmpty.visibility = View.GONE
                binding.rvList.visibility = View.VISIBLE
                binding.tvEmptyAdd.visibility = View.GONE
                binding.vSettings.root.visibility = View.GONE

                // Handle update section visibility
                if (isUpdateRequired()) {
                    binding.updateTip.visibility = View.VISIBLE
                } else {
                    binding.updateTip.visibility = View.GONE
                }

                binding.refreshLayout.isEnabled = true

                // The flag defaults to false, so the first LIST state shows the dialog. Once the
                // flag is true, later LIST states skip it.
                val hasShownDialog = CachedSharedPreferences.getInstance("pref_settings")
                    .getBoolean("key_messages_recover_has_delete_function_dialog_shown", false)
                if (!hasShownDialog) {
                    // The confirm button dismisses through DismissDialogNoStateLambda.
                    val dialog = CommonDialog.newInstance(
                        fragment.getString(R.string.notice_delete_function_dialog_title),
                        fragment.getString(R.string.notice_delete_function_dialog_desc),
                        fragment.getString(R.string.notice_delete_function_dialog_confirm),
                        DismissDialogNoStateLambda,
                        "",
                        null
                    )
                    fragment.childFragmentManager.addFragmentSafely(dialog)
                    // The flag is saved as soon as the dialog is added, not on confirm, so the
                    // notice counts as shown however it is closed.
                    val editor = CachedSharedPreferences.getInstance("pref_settings").editor
                    editor.putBoolean("key_messages_recover_has_delete_function_dialog_shown", true)
                    editor.apply()
                }
            }
            MessagesRecoverViewModel.ScreenState.SELECT_ROOM -> {
                // Selection mode hides the header and shows the edit bar over the list, and
                // pull-to-refresh is turned off until another state turns it back on.
                binding.vToolBar.root.visibility = View.INVISIBLE
                binding.appHeader.visibility = View.GONE
                binding.editBar.visibility = View.VISIBLE
                binding.clEmpty.visibility = View.GONE
                binding.rvList.visibility = View.VISIBLE
                binding.tvEmptyAdd.visibility = View.GONE
                binding.vSettings.root.visibility = View.GONE
                binding.refreshLayout.isEnabled = false
            }
        }
    }
}

// The layout's names for the views the states switch (one binding, see f_messages_recover).
private val FMessagesRecoverBinding.appHeader get() = clAppHeader
/**
 * These file-private getters give the layout's view IDs the names used in the branches above.
 */
private val FMessagesRecoverBinding.editBar get() = clDeleteFunction
private val FMessagesRecoverBinding.tvEmptyAdd get() = vEmptyAdd
private val FMessagesRecoverBinding.updateTip get() = ivInListUpdateApp
private val FMessagesRecoverBinding.refreshLayout get() = srlList
