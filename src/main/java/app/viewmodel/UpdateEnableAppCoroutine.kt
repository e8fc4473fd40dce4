/*
 * Applies a list of enabled WhatsApp entries to MessagesRecoverViewModel. It saves the list first
 * if save is set, then publishes the list and its selected entry on the main dispatcher,
 * refreshing if submit is set. Finally it starts a CheckDismissPermissionDialog run on IO.
 */
package app.viewmodel

import com.talrobex.recovermessage.data.entities.WhatsAppInfoEntity

class UpdateEnableAppCoroutine(private val viewModel: MessagesRecoverViewModel, private val save: Boolean, private val values: List<WhatsAppInfoEntity>, private val submit: Boolean) {

    suspend fun invoke() {
        // save中
        if (save) {
            viewModel.repository.saveEnableAppList(values)
        }

        // 取最後一個處於selected狀態的whatsapp
        var selected: WhatsAppInfoEntity? = null
        // The last selected entry wins; if none is selected, null is published.
        for (item in values) {
            if (item.isSelected) {
                selected = item
            }
        }

        // 更新 whatsAppApps 和 selectedWhatsApp
        viewModel.launchUI {
            viewModel.whatsAppApps.setValue(values)
            viewModel.selectedWhatsApp.setValue(selected)
            if (submit) {
                viewModel.refresh()
            }
        }

        viewModel.launchDataLoad { CheckDismissPermissionDialog(viewModel)() }
    }
}
