/*
 * Observer callback for the loaded app list. It submits each emitted list to the dialog's adapter,
 * then enables the search box, which the dialog keeps disabled until the first list arrives.
 */
package app.dialog

import com.talrobex.recovermessage.databinding.SelectEnableAppBinding
import com.talrobex.recovermessage.data.entities.WhatsAppInfoEntity

class EnableAppListCallback(
    private val fragment: SelectEnableAppDialog,
    private val binding: SelectEnableAppBinding
) : Function1<List<WhatsAppInfoEntity>, Unit> {
    override fun invoke(appList: List<WhatsAppInfoEntity>) {
        with (binding) {
            (fragment.adapter).submitList(
                appList
            )

            // 列表载入后启用搜索框
            etSearch.isEnabled = true
        }
    }
}
