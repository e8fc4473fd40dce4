/*
 * Shared callback that ignores every list it receives; the dialog observes app state through it.
 */
package app.dialog

import com.talrobex.recovermessage.data.entities.WhatsAppInfoEntity

class ListUpdateCallback : (List<WhatsAppInfoEntity>) -> Unit {
    companion object {
        @JvmField
        val instance = ListUpdateCallback()
    }

    override fun invoke(p1: List<WhatsAppInfoEntity>) {
    }
}
