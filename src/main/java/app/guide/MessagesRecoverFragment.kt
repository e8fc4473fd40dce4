package app.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrobex.recovermessage.databinding.FMessagesRecoverBinding
import app.dialog.MessagesRecoverPermissionDialog
import app.dialog.SelectEnableAppDialog
import app.ui2.BaseFragment
import app.ui3.ChooseAppPopup
import app.view.LambdaObserver
import app.view.isUpdateRequired
import app.view.setOnClickListenerWithThrottleFirst as throttleClicks
import app.viewmodel.AdViewModel
import app.viewmodel.MessagesRecoverViewModel
import com.talrobex.recovermessage.R
import com.talrobex.recovermessage.adapter.RoomAdapter
import org.koin.androidx.viewmodel.ext.android.activityViewModel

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

    lateinit var binding: FMessagesRecoverBinding

    // Shared across activity
    val recoverViewModel: MessagesRecoverViewModel by activityViewModel()

    // Activity-scoped view model for this fragment
    val appViewModel: AdViewModel by activityViewModel()

    val adapter by lazy { RoomAdapter(this, MessageRoomClickHandler(this), RoomSelectionHandler(this)) }
    var popupWindow: ChooseAppPopup? = null
    var monitorAppListDialog: SelectEnableAppDialog? = null
    var permissionDialog: MessagesRecoverPermissionDialog? = null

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
            clSelectWhatsapp.throttleClicks(this@MessagesRecoverFragment, SelectWhatsappAction(this@MessagesRecoverFragment, binding))
            clSelectedWhatsappName.throttleClicks(this@MessagesRecoverFragment, SelectedNameUpdater(this@MessagesRecoverFragment, binding))
            // In selection mode the back arrow leaves it
            ivBack.throttleClicks(this@MessagesRecoverFragment, RefreshAction(this@MessagesRecoverFragment))
            ivDelete.throttleClicks(this@MessagesRecoverFragment, DeleteDialogAction(this@MessagesRecoverFragment))
            // The select-all button flips its own state; the booleanEventState observer below
            // keeps it in step with the view model.
            ivSelectAll.throttleClicks(this@MessagesRecoverFragment, ToggleSelectionAction(binding, this@MessagesRecoverFragment))
            vSettings.vSettings.throttleClicks(this@MessagesRecoverFragment, OpenSettingsSheet(this@MessagesRecoverFragment))
            vEmptyAdd.throttleClicks(this@MessagesRecoverFragment, ShowChildFragmentAction(this@MessagesRecoverFragment))
            vToolBar.ivUpdateApp.throttleClicks(this@MessagesRecoverFragment, CloseScreenAction(this@MessagesRecoverFragment))
            ivInListUpdateApp.throttleClicks(this@MessagesRecoverFragment, CloseDialogAction(this@MessagesRecoverFragment))
        }
        binding.run {
            recoverViewModel.run {
                permissionGrantedState.observe(viewLifecycleOwner, LambdaObserver(IgnoreBooleanLambda))
                // Each new room list goes through submitList, so unchanged rows are diffed rather
                // than rebound.
                roomsState.observe(viewLifecycleOwner, LambdaObserver(ObserveNotificationRoomsLambda(this@MessagesRecoverFragment)))
                loadingState.observe(viewLifecycleOwner, LambdaObserver(SetRefreshingLambda(binding)))
                whatsAppAppsState.observe(viewLifecycleOwner, LambdaObserver(IgnoreListLambda))
                selectedWhatsAppState.observe(viewLifecycleOwner, LambdaObserver(BindWhatsAppInfoLambda(binding, this@MessagesRecoverFragment)))
                // Closes the app popup on each refresh event.
                refreshEventState.observe(viewLifecycleOwner, LambdaObserver(DismissDialogLambda(this@MessagesRecoverFragment)))
                intEventState.observe(viewLifecycleOwner, LambdaObserver(SetCountTextLambda(binding)))
                booleanEventState.observe(viewLifecycleOwner, LambdaObserver(SetSelectedLambda(binding)))
                screenStateLive.observe(viewLifecycleOwner, LambdaObserver(ViewStateUpdater(binding, this@MessagesRecoverFragment)))
            }
        }
        // Initial load on view creation. checkPermission runs again in the onResume that follows.
        recoverViewModel.refresh()
        recoverViewModel.checkPermission(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // The main screen's scroll-to-top scrolls the list back to the top.
    override fun scrollToTop() {
        binding.rvList.smoothScrollToPosition(0)
    }

    override fun getScreenName(): String = "messages_recover"

    fun showPopupMenu(view: View) {
        // Closes any open popup first, so repeated taps on either header never stack two popups.
        popupWindow?.dismiss()
        popupWindow = ChooseAppPopup(requireContext(), this, recoverViewModel, appViewModel, OpenHelpSheet(this))
        popupWindow!!.showAsDropDown(view)
    }
}
