package app.guide

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FMessagesRecoverBinding
import app.dialog.EnableAppDialog
import app.dialog.MessagesDeleteConfirmDialog
import app.dialog.SelectWhatsappDialog
import app.injection.KoinScopes
import app.injection.KoinViewModelResolver
import app.ui2.BaseFragment
import app.ui3.ChooseAppPopup
import app.view.LambdaObserver
import app.view.isUpdateRequired
import app.view.openSystemSettings
import app.view.throttleClicks
import app.viewmodel.AdViewModel
import app.viewmodel.MessagesRecoverViewModel
import app.viewmodel.ScreenState
import com.talrobex.recovermessage.R
import com.talrobex.recovermessage.adapter.RoomAdapter
import com.talrobex.recovermessage.data.entities.NotificationEntity
import com.talrobex.recovermessage.data.entities.NotificationRoomEntity

/**
 * Messages Recover Fragment
 *
 * Lists the recovered messages and lets the user:
 * - Refresh the message list
 * - Select which app to recover messages from
 * - Delete messages
 */
class MessagesRecoverFragment : BaseFragment() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private lateinit var binding: FMessagesRecoverBinding

    // Shared across activity
    private val recoverViewModel: MessagesRecoverViewModel by run {
        val ownerProducer = { requireActivity() }
        val scope = KoinScopes.getScope(this)
        createViewModelLazy(MessagesRecoverViewModel::class, { ownerProducer().viewModelStore }) {
            KoinViewModelResolver.getFactory(ownerProducer(), MessagesRecoverViewModel::class, scope)
        }
    }

    // Activity-scoped view model for this fragment
    private val viewModel: AdViewModel by run {
        val ownerProducer = { requireActivity() }
        val scope = KoinScopes.getScope(this)
        createViewModelLazy(AdViewModel::class, { ownerProducer().viewModelStore }) {
            KoinViewModelResolver.getFactory(ownerProducer(), AdViewModel::class, scope)
        }
    }

    private val adapter by lazy { RoomAdapter(this, ::onItemClick) { p, s -> onItemLongClick(p, s) } }
    private var popupWindow: ChooseAppPopup? = null
    var monitorAppListDialog: EnableAppDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FMessagesRecoverBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Re-checked on every resume because the user can grant access in system settings
        // (vSettings) and come back.
        recoverViewModel.checkPermission(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            vToolBar.tvTitle.setText(R.string.messages_recover)
            if (isUpdateRequired()) {
                vToolBar.clUpdateApp.visibility = View.VISIBLE
                vToolBar.ivUpdateApp.visibility = View.VISIBLE
            } else {
                vToolBar.clUpdateApp.visibility = View.GONE
                vToolBar.ivUpdateApp.visibility = View.GONE
            }
            rvList.layoutManager = LinearLayoutManager(requireContext())
            rvList.adapter = adapter
        }
        binding.run {
            srlList.setOnRefreshListener { recoverViewModel.refresh() }
            // Empty listeners keep taps from reaching the views underneath
            vSettings.root.setOnClickListener { }
            clDeleteFunction.setOnClickListener { }
            clSelectWhatsapp.throttleClicks(this@MessagesRecoverFragment) { view ->
                showPopupMenu(view)
                clSelectWhatsapp.isSelected = true
            }
            clSelectedWhatsappName.throttleClicks(this@MessagesRecoverFragment) { view ->
                showPopupMenu(view)
                clSelectWhatsapp.isSelected = true
            }
            ivBack.throttleClicks(this@MessagesRecoverFragment) { recoverViewModel.refresh() }
            ivDelete.throttleClicks(this@MessagesRecoverFragment) { MessagesDeleteConfirmDialog(adapter.getSelectNotificationIds()).show(this@MessagesRecoverFragment) }
            ivSelectAll.throttleClicks(this@MessagesRecoverFragment) {
                // The view model receives the inverted state of the select-all button. The
                // button's own state is updated by the notificationAccessEnabledState observer
                // below.
                recoverViewModel.setSelectedAll(!ivSelectAll.isSelected)
                adapter.setSelectedAll(ivSelectAll.isSelected)
            }
            vSettings.vSettings.throttleClicks(this@MessagesRecoverFragment) { this@MessagesRecoverFragment.requireContext().openSystemSettings() }
            vEmptyAdd.throttleClicks(this@MessagesRecoverFragment) { SelectWhatsappDialog().show(this@MessagesRecoverFragment.childFragmentManager, null) }
            vToolBar.ivUpdateApp.throttleClicks(this@MessagesRecoverFragment) { appViewModel.updateSubscription(requireActivity()) }
            ivInListUpdateApp.throttleClicks(this@MessagesRecoverFragment) { appViewModel.closeUpdateDialog(true) }
        }
        binding.run {
            recoverViewModel.run {
                permissionGrantedState.observe(viewLifecycleOwner, LambdaObserver { })
                // Each new room list goes through submitList, so unchanged rows are diffed rather
                // than rebound.
                roomsState.observe(viewLifecycleOwner, LambdaObserver { data -> adapter.submitList(data) })
                loadingState.observe(viewLifecycleOwner, LambdaObserver { srlList.isRefreshing = it })
                whatsAppAppsState.observe(viewLifecycleOwner, LambdaObserver { })
                selectedWhatsAppState.observe(viewLifecycleOwner, LambdaObserver { app ->
                    clSelectWhatsapp.isVisible = app == null
                    clSelectedWhatsappName.isVisible = app != null
                    if (app == null) return@LambdaObserver
                    tvSelectedWhatsappName.text = app.appData.name
                    ivWa.setImageDrawable(app.appData.icon)
                })
                // Shows a dialog and dismisses it straight away on each refresh event.
                refreshEventState.observe(viewLifecycleOwner, LambdaObserver { Dialog(requireContext()).apply { show() }.dismiss() })
                countState.observe(viewLifecycleOwner, LambdaObserver { tvCheckedCounter.setText("Selected ${it}") })
                notificationAccessEnabledState.observe(viewLifecycleOwner, LambdaObserver { ivSelectAll.isSelected = it })
                screenStateLive.observe(viewLifecycleOwner, LambdaObserver { screenState ->
                    clEmpty.isVisible = screenState == ScreenState.EmptyApp
                    rvList.isVisible = screenState != ScreenState.EmptyApp
                    // Rebinds every row, since the adapter's list may not change when only the
                    // screen state does.
                    adapter.notifyDataSetChanged()
                })
            }
        }
        // A refresh from appViewModel scrolls the list back to the top.
        appViewModel.refreshEventState.observe(viewLifecycleOwner, LambdaObserver { binding.rvList.smoothScrollToPosition(0) })
        // Initial load on view creation. checkPermission runs again in the onResume that follows.
        recoverViewModel.refresh()
        recoverViewModel.checkPermission(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override val screenName: String
        get() = "messages_recover"

    private fun showPopupMenu(view: View) {
        // Closes any open popup first, so repeated taps on either header never stack two popups.
        popupWindow?.dismiss()
        popupWindow = ChooseAppPopup(requireContext(), this, recoverViewModel, viewModel, { recoverViewModel.refresh() })
        popupWindow!!.showAsDropDown(view)
    }

    private fun onItemClick(row: NotificationRoomEntity, item: NotificationEntity? = null) {
        setSelect(row.roomId)
    }

    private fun onItemLongClick(row: NotificationRoomEntity, item: NotificationEntity? = null) {
        // The row object is changed in place. A diff sees the same item, hence the full
        // notifyDataSetChanged below.
        row.isSelected = !row.isSelected
        // Only rows without a child push the selection to the view model here.
        if (row.child == null) {
            setSelect(row.roomId)
        }
        adapter.notifyDataSetChanged()
    }

    private fun setSelect(roomId: String) {
        // With no saved monitor app, the selection is always pushed, even when empty.
        if (recoverViewModel.savedMonitorApp == null) {
            recoverViewModel.updateSelectApp(adapter.getSelectableData())
            return
        }
        val selectedItems = adapter.currentList.filter { it.isSelected }
        // Otherwise an empty selection leaves the view model's previous selection unchanged.
        if (selectedItems.isEmpty()) return
        recoverViewModel.updateSelectApp(adapter.getSelectableData())
    }
}
