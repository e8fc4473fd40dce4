package app.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.GuideMonitorAppBinding
import app.view.LambdaObserver
import app.ui2.BaseFragment
import app.viewmodel.GuideViewModel
import app.viewmodel.MessagesRecoverViewModel
import app.viewmodel.SelectEnableAppViewModel
import com.talrobex.recovermessage.adapter.EnableAppAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class GuideMonitorAppFragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: GuideMonitorAppBinding
    private val appViewModel: MessagesRecoverViewModel by sharedViewModel()
    /**
     * Scoped to this fragment, unlike the two shared view models, which are shared with the host
     * activity.
     */
    private val guideViewModel: SelectEnableAppViewModel by viewModel()
    private val monitorViewModel: GuideViewModel by sharedViewModel()
    private val adapter: EnableAppAdapter by lazy { EnableAppAdapter(this, AppItemListener(this)) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = GuideMonitorAppBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun R() {
        super.R()
        getGuideViewModel().scanInstalledApp(Z(), true)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        with(binding) {
            rvList.layoutManager = LinearLayoutManager(Z())
            // Default change animations are off, so a notifyItemChanged from selectedIndex redraws
            // the row in place instead of cross-fading it.
            rvList.itemAnimator = null
            rvList.adapter = adapter
            // Search stays disabled until filterDone emits true, so no query runs before the app
            // list is ready.
            etSearch.isEnabled = false
        }
        with(binding) {
            ivSearchFunction.setOnClickListener { etSearch.requestFocus() }
            // A null Editable becomes an empty query rather than being skipped.
            etSearch.doAfterTextChanged { getGuideViewModel().filterApps(it?.toString().orEmpty()) }
        }
        with(binding) {
            with(getGuideViewModel()) {
                appList.observe(viewLifecycleOwner, LambdaObserver {
                    adapter.submitList(it)
                    // Every new list starts at the top, even when a filter leaves the old position
                    // out of range.
                    rvList.scrollToPosition(0)
                })
                loading.observe(viewLifecycleOwner, LambdaObserver { })
                filterDone.observe(viewLifecycleOwner, LambdaObserver {
                    etSearch.isEnabled = it
                })
                // Only the row at the emitted index is rebound, not the whole list.
                selectedIndex.observe(viewLifecycleOwner, LambdaObserver { adapter.notifyItemChanged(it) })
            }
        }

        appViewModel.whatsAppAppsState.observe(viewLifecycleOwner, LambdaObserver { })
        getGuideViewModel().scanInstalledApp(context = Z(), confirm = true)
    }

    fun getGuideViewModel()= guideViewModel

    override fun getScreenName(): String = "GuideMonitorAppFragment"
}
