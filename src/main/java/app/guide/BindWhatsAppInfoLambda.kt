package app.guide

import com.talrobex.recovermessage.data.entities.WhatsAppInfoEntity
import com.talrobex.recovermessage.databinding.ItemBinding

class BindWhatsAppInfoLambda(private val binding: ItemBinding, private val fragment: MessagesRecoverFragment) : (WhatsAppInfoEntity?) -> Unit {
    override fun invoke(appInfo: WhatsAppInfoEntity?) {
        // A null value leaves the previously shown name and icon in place.
        if (appInfo != null) {
            binding.tvName.text = appInfo.name
            binding.ivIcon.setImageDrawable(appInfo.getDrawable(fragment.requireContext()))
        }
    }
}
