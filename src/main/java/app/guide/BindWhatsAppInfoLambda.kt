/*
 * Callback that copies a non-null app info entity into the header views: its name into the text
 * view, and its drawable, built with the fragment's context, into the image view.
 */
package app.guide

import com.talrobex.recovermessage.data.entities.WhatsAppInfoEntity
import com.talrobex.recovermessage.databinding.FMessagesRecoverBinding

class BindWhatsAppInfoLambda(private val binding: FMessagesRecoverBinding, private val fragment: MessagesRecoverFragment) : (WhatsAppInfoEntity?) -> Unit {
    override fun invoke(appInfo: WhatsAppInfoEntity?) {
        // A null value leaves the current name and icon unchanged.
        if (appInfo != null) {
            binding.tvSelectedWhatsappName.text = appInfo.name
            binding.ivWa.setImageDrawable(appInfo.getDrawable(fragment.requireContext()))
        }
    }
}
