/*
 * Expand-detail callback that accepts an item and does nothing with it.
 */
package com.talrobex.recovermessage.ui.fragment

import com.talrobex.recovermessage.data.entities.ExpandDetailBean

internal object NoOpExpandDetailAction : (ExpandDetailBean) -> Unit {
    override fun invoke(it: ExpandDetailBean) {
    }
}
