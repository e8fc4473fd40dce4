package app.guide

import com.talrobex.recovermessage.ui.fragment.HelpFragment

class UpdateHelpListLambda(private val fragment: HelpFragment) : (List<Any>) -> Unit {
    override fun invoke(newList: List<Any>) {
        // Each emission replaces the whole help list held by the adapter.
        fragment.adapter.submitList(newList)
    }
}
