package app.guide

import com.talrobex.recovermessage.ui.fragment.LanguageFragment

class UpdateLanguageListLambda(private val fragment: LanguageFragment) : (List<Any>) -> Unit {
    override fun invoke(newList: List<Any>) {
        val adapter = fragment.adapter
        adapter.differ.submitList(newList)
        // Forces a full rebind of every row, whatever the differ computed.
        adapter.notifyDataSetChanged()
    }
}
