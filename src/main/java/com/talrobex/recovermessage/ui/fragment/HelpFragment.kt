/*
 * Shows help entries as a vertical list in a RecyclerView backed by an ExpandDetailAdapter, with a
 * back button that forwards to the activity's back dispatcher. onCreateView builds the binding
 * that onViewCreated needs to set up the list. helpDataLive is observed before initHelpData is
 * called, and the observer is tied to the view's lifecycle.
 */
package com.talrobex.recovermessage.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui2.BaseFragment
import com.talrobex.recovermessage.R
import com.talrobex.recovermessage.adapter.ExpandDetailAdapter
import com.talrobex.recovermessage.databinding.HelpBinding
import app.ui.SpacingItemDecoration
import app.view.LambdaObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodel.HelpViewModel
import app.guide.UpdateHelpListLambda
import app.viewmodel.initHelpData

class HelpFragment : BaseFragment() {
    override fun getScreenName(): String = "help"

    /**
     * Set only in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: HelpBinding
    private val helpViewModel: HelpViewModel by viewModel()
    /**
     * Built on first access and kept for the fragment's lifetime, so a recreated view reuses the
     * same adapter instance.
     */
    val adapter by lazy { ExpandDetailAdapter(this@HelpFragment) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HelpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val _this = this@HelpFragment
        _this.binding.rvList.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        _this.binding.rvList.adapter = _this.adapter
        // getDimension returns pixels as a float, and toInt truncates it. Each new view gets a
        // fresh RecyclerView, so decorations are not added twice.
        _this.binding.rvList.addItemDecoration(SpacingItemDecoration(resources.getDimension(R.dimen.help_cell_margin).toInt()))
        _this.binding.ivBack.setOnClickListener { it0 ->
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Scoping to viewLifecycleOwner stops delivery when the view is destroyed, and a recreated
        // view subscribes again.
        _this.helpViewModel.helpDataLive.observe(_this.viewLifecycleOwner, LambdaObserver(UpdateHelpListLambda(_this)))
        _this.helpViewModel.initHelpData()
    }
}
