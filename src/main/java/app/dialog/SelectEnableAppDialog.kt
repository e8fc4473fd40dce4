/*
 * Dialog listing installed apps that the user can enable or disable, with a search filter.
 * onViewCreated sets up the list, buttons and search watcher, then observes the view model. The
 * app list feeds the adapter and unlocks search, a finished filter scrolls to the top, and a
 * selection change redraws one row. The installed-app scan starts only after these observers are
 * registered. The binding exists only between onCreateView and onDestroyView.
 */
package app.dialog

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrobex.recovermessage.databinding.SelectEnableAppBinding
import app.listener.SelectClickListener
import app.ui2.BaseDialogFragment
import app.view.LambdaObserver
import app.viewmodel.MessagesRecoverViewModel
import app.viewmodel.SelectEnableAppViewModel
import com.talrobex.recovermessage.R
import com.talrobex.recovermessage.adapter.EnableAppAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

// 选择软件App
class SelectEnableAppDialog : BaseDialogFragment() {
    var binding: SelectEnableAppBinding? = null

    /**
     * Obtained through Koin's sharedViewModel, which shares it with the host activity.
     * enableAppViewModel is scoped to this fragment.
     */
    val appViewModel: MessagesRecoverViewModel by sharedViewModel()

    val enableAppViewModel: SelectEnableAppViewModel by viewModel()

    /**
     * Lazy, so one adapter is built per fragment instance and kept across view recreation. Its
     * toggle callback is DeleteConfirmHandler.
     */
    val adapter : EnableAppAdapter by lazy {
        EnableAppAdapter(
            lifecycleOwner = this,
            listener = DeleteConfirmHandler(this)
        )
    }

    companion object {
        fun newInstance() = SelectEnableAppDialog()
    }

    override fun getScreenName(): String {
        return "select_enable_app_dialog"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(
            R.layout.v_select_enable_app,
            container,
            false
        )
        binding = SelectEnableAppBinding.bind(rootView)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Sets a full-width window 500dp tall, converted to pixels. At a display density of 3,
        // that is 1500 px.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                500f,
                resources.displayMetrics
            ).toInt(),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding!!

        binding.rvList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // With no item animator, notifyItemChanged from the selection observer redraws a row
        // without a change animation.
        binding.rvList.itemAnimator = null
        binding.rvList.adapter = adapter // 展示上的adapter
        binding.etSearch.isEnabled =
            false // 列表载入前先禁用搜索框

        setupDialogWindow()

        binding.tvDone.setOnClickListener(SelectClickListener(this, 1)) // 确定的点击
        binding.tvCancel.setOnClickListener(DismissListener(this)) // 取消的点击
        // The search icon clears the query through ClearSearchListener.
        binding.ivSearchFunction.setOnClickListener(ClearSearchListener(binding)) // 搜索框的

        // 主要是过滤逻辑
        binding.etSearch.apply {
            addTextChangedListener(SearchTextWatcher(this@SelectEnableAppDialog))
        }

        enableAppViewModel.appList.observe(
            viewLifecycleOwner,
            LambdaObserver(
                EnableAppListCallback(this, binding)
            )
        )

        // Loading state is observed with a shared callback that does nothing with the value.
        enableAppViewModel.loading.observe(
            viewLifecycleOwner,
            LambdaObserver(
                ToggleCallback.instance
            )
        )

        enableAppViewModel.filterDone.observe(viewLifecycleOwner, LambdaObserver(
            ScrollToTopCallback(binding)
        ))

        enableAppViewModel.selectedIndex.observe(
            viewLifecycleOwner,
            LambdaObserver(
                ItemChangeCallback(this)
            )
        )

        // This state is observed with a no-op callback, so its values change nothing in this
        // dialog.
        appViewModel.whatsAppAppsState.observe(
            viewLifecycleOwner,
            LambdaObserver(
                ListUpdateCallback.instance
            )
        )

        // 扫描已安装的应用
        enableAppViewModel.scanInstalledApp(
            context = requireContext(),
            sortMessenger = false
        )
    }
}
