/*
 * Observer that submits each language list to the adapter's differ.
 */
package app.guide

import com.talrobex.recovermessage.data.entities.LanguageBean
import com.talrobex.recovermessage.ui.fragment.LanguageFragment

class UpdateLanguageListLambda(private val fragment: LanguageFragment) : (List<LanguageBean>) -> Unit {
    override fun invoke(newList: List<LanguageBean>) {
        val adapter = fragment.adapter
        adapter.differ.submitList(newList)
        // Forces a full rebind of every row after the submit, rather than relying only on the
        // differ's computed changes.
        adapter.notifyDataSetChanged()
    }
}
