/*
 * Shows an installed-app list that the user can search and pick from. onCreateView inflates the
 * binding, and onViewCreated then wires the RecyclerView, search box and LiveData observers before
 * asking SelectEnableAppViewModel to scan apps with messengers sorted first. Results come back
 * through appList, filterDone and selectedIndex, which refill, scroll or redraw the list. The
 * binding must exist before onViewCreated runs.
 */
package app.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrobex.recovermessage.databinding.GuideMonitorAppBinding
import app.view.LambdaObserver
import app.ui2.BaseFragment
import app.viewmodel.GuideViewModel
import app.viewmodel.MessagesRecoverViewModel
import app.viewmodel.SelectEnableAppViewModel
import com.talrobex.recovermessage.adapter.EnableAppAdapter
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class GuideMonitorAppFragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: GuideMonitorAppBinding
    /**
     * Activity-scoped through Koin, so other screens of the same activity share this instance.
     */
    private val appViewModel: MessagesRecoverViewModel by activityViewModel()
    /**
     * Fragment-scoped, so it lives only as long as this fragment.
     */
    val guideViewModel: SelectEnableAppViewModel by viewModel()
    val monitorViewModel: GuideViewModel by activityViewModel()
    /**
     * Lazy, so the adapter is first built when onViewCreated reads it.
     */
    val adapter: EnableAppAdapter by lazy { EnableAppAdapter(this, AppItemListener(this)) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = GuideMonitorAppBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onResume() {
        super.onResume()
        // Rescans every time the fragment resumes, so apps installed or removed meanwhile show up.
        guideViewModel.scanInstalledApp(requireContext(), true)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        with(binding) {
            rvList.layoutManager = LinearLayoutManager(requireContext())
            rvList.itemAnimator = null
            rvList.adapter = adapter
            // Search stays disabled until the first app list arrives (EnableAppListObserver), so no
            // query runs before the app list is ready.
            etSearch.isEnabled = false
        }
        with(binding) {
            ivSearchFunction.setOnClickListener { etSearch.requestFocus() }
            etSearch.addTextChangedListener(SearchTextWatcher(this@GuideMonitorAppFragment))
        }
        with(binding) {
            with(guideViewModel) {
                // Observers are bound to viewLifecycleOwner, so they stop when the view is
                // destroyed and never touch a stale binding.
                appList.observe(viewLifecycleOwner, LambdaObserver(EnableAppListObserver(this@GuideMonitorAppFragment, binding)))
                loading.observe(viewLifecycleOwner, LambdaObserver { })
                // Every filtered list starts at the top, even when the old position is out of range.
                filterDone.observe(viewLifecycleOwner, LambdaObserver { rvList.scrollToPosition(0) })
                // Only the emitted position is rebound; for example, 3 redraws row 3 alone.
                selectedIndex.observe(viewLifecycleOwner, LambdaObserver { adapter.notifyItemChanged(it) })
            }
        }

        // Empty observer: it subscribes to the LiveData but reacts to nothing.
        appViewModel.whatsAppAppsState.observe(viewLifecycleOwner, LambdaObserver { })
        guideViewModel.scanInstalledApp(context = requireContext(), sortMessenger = true)
    }

    override fun getScreenName(): String = "GuideMonitorAppFragment"
}
