/*
 * Lists selectable languages in a vertical RecyclerView and lets the user leave with a back
 * button. The view model loads the languages, and the adapter shows them. The adapter is created
 * with the fragment, so it outlives any single view. The binding only exists after onCreateView.
 * Setup in onViewCreated wires the layout manager, the adapter, its selection listener and the
 * observer, and then asks the view model for the languages.
 */
package com.talrobex.recovermessage.ui.fragment

import app.setup.LanguageAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui2.BaseFragment
import com.talrobex.recovermessage.databinding.LanguageBinding
import app.view.LambdaObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodel.LanguageViewModel
import app.viewmodel.getLanguages
import app.guide.LanguageSelectListener
import app.guide.UpdateLanguageListLambda

class LanguageFragment : BaseFragment() {
    override fun getScreenName(): String = "language"

    lateinit var binding: LanguageBinding
    private val languageViewModel: LanguageViewModel by viewModel()
    /**
     * Created eagerly when the fragment is constructed, not lazily. A recreated view reattaches
     * this same instance.
     */
    val adapter = LanguageAdapter()
    private val languageList = ArrayList<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LanguageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val _this = this@LanguageFragment
        _this.binding.rvList.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        _this.binding.rvList.adapter = _this.adapter
        // The safe calls make the click do nothing once the fragment has no activity.
        _this.binding.ivBack.setOnClickListener { it ->
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        // The adapter reports the tapped language, and the listener saves and applies it.
        _this.adapter.listener = LanguageSelectListener(_this)
        // Observing with the view lifecycle drops the observer when the view is destroyed, so
        // updates never reach a destroyed binding.
        _this.languageViewModel.languagesLive.observe(_this.viewLifecycleOwner, LambdaObserver(UpdateLanguageListLambda(_this)))
        _this.languageViewModel.getLanguages()
    }
}
