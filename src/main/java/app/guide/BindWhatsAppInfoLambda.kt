package app.guide

import com.talrobex.recovermessage.data.entities.WhatsAppInfoEntity
import com.talrobex.recovermessage.databinding.FMessagesRecoverBinding as ItemBinding

class BindWhatsAppInfoLambda(private val binding: ItemBinding, private val fragment: MessagesRecoverFragment) : (WhatsAppInfoEntity?) -> Unit {
    override fun invoke(appInfo: WhatsAppInfoEntity?) {
        // A null value leaves the previously shown name and icon in place.
        if (appInfo != null) {
            binding.tvSelectedWhatsappName.text = appInfo.name
            binding.ivWa.setImageDrawable(appInfo.getDrawable(fragment.requireContext()))
        }
    }
}
