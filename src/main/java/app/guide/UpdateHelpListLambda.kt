/*
 * Observer that passes each new help list to the adapter; a null value is forwarded unchanged.
 */
package app.guide

import com.talrobex.recovermessage.data.entities.ExpandDetailBean
import com.talrobex.recovermessage.ui.fragment.HelpFragment

class UpdateHelpListLambda(private val fragment: HelpFragment) : (List<ExpandDetailBean>?) -> Unit {
    override fun invoke(newList: List<ExpandDetailBean>?) {
        fragment.adapter.submitList(newList)
    }
}
