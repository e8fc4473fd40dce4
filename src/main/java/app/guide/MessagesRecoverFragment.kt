/*
 * Runs the recovered-messages screen. It inflates the view binding and sends throttled clicks to
 * small action objects. It renders state from an activity-scoped MessagesRecoverViewModel through
 * LiveData observers tied to the view lifecycle. Data flows one way: the view model emits rooms,
 * loading, selection, count and screen state, and lambda classes apply each value to the binding
 * or to the RoomAdapter. The adapter, popup and dialogs live on the fragment so the actions can
 * reach them. Once the view is wired, a refresh and a permission check run, and the permission
 * check repeats on every resume.
 */
@file:OptIn(KoinInternalApi::class)

package app.guide

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrobex.recovermessage.databinding.FMessagesRecoverBinding
import app.dialog.SelectEnableAppDialog
import app.dialog.MessagesRecoverPermissionDialog
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import app.ui2.BaseFragment
import app.ui3.ChooseAppPopup
import app.view.LambdaObserver
import app.view.isUpdateRequired
import app.view.setOnClickListenerWithThrottleFirst
import kotlinx.coroutines.CoroutineScope
import app.viewmodel.AdViewModel
import app.viewmodel.MessagesRecoverViewModel
import com.talrobex.recovermessage.R
import com.talrobex.recovermessage.adapter.RoomAdapter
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

    /**
     * Replaced on every onCreateView. Reading it before the first inflation throws, and after
     * onDestroyView it still holds the old views until the next inflation.
     */
    lateinit var binding: FMessagesRecoverBinding

    // Shared across activity
    val recoverViewModel: MessagesRecoverViewModel by run {
        // Uses the activity's ViewModelStore, so every fragment in the same activity gets the same
        // instance. Because of requireActivity, a first access before the fragment is attached
        // throws.
        val ownerProducer = { requireActivity() }
        val scope = getKoinScope()
        createViewModelLazy(MessagesRecoverViewModel::class, { ownerProducer().viewModelStore }) {
            KoinViewModelFactory(MessagesRecoverViewModel::class, scope)
        }
    }

    // Activity-scoped view model for this fragment
    val appViewModelLazy = run {
        val ownerProducer = { requireActivity() }
        val scope = getKoinScope()
        createViewModelLazy(AdViewModel::class, { ownerProducer().viewModelStore }) {
            KoinViewModelFactory(AdViewModel::class, scope)
        }
    }
    /**
     * Delegates to the lazy above, so AdViewModel is also the activity's shared instance, created
     * on first read.
     */
    val appViewModel: AdViewModel by appViewModelLazy

    /**
     * Built once per fragment instance and kept when the view is recreated; onViewCreated attaches
     * it to each new RecyclerView.
     */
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
        // Rechecking on every resume picks up permission changes made while the screen was hidden.
        // On first display this runs right after the check at the end of onViewCreated.
        recoverViewModel.checkPermission(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            vToolBar.tvTitle.setText(R.string.messages_recover)
            // The two update views are always shown or hidden together.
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
            // Both selector clicks run their action and then mark clSelectWhatsapp as selected,
            // even when the click came from the name view.
            clSelectWhatsapp.throttleClicks(this@MessagesRecoverFragment) { view ->
                SelectWhatsappAction(this@MessagesRecoverFragment, binding)()
                clSelectWhatsapp.isSelected = true
            }
            clSelectedWhatsappName.throttleClicks(this@MessagesRecoverFragment) { view ->
                ShowPopupFromSelectedNameAction(this@MessagesRecoverFragment, binding)()
                clSelectWhatsapp.isSelected = true
            }
            ivBack.throttleClicks(this@MessagesRecoverFragment) { CancelRoomSelectionAction(this@MessagesRecoverFragment)() }
            ivDelete.throttleClicks(this@MessagesRecoverFragment) { DeleteDialogAction(this@MessagesRecoverFragment)() }
            ivSelectAll.throttleClicks(this@MessagesRecoverFragment) {
                ToggleSelectionAction(binding, this@MessagesRecoverFragment)()
            }
            vSettings.vSettings.throttleClicks(this@MessagesRecoverFragment) { OpenSettingsSheet(this@MessagesRecoverFragment)() }
            vEmptyAdd.throttleClicks(this@MessagesRecoverFragment) { ShowChildFragmentAction(this@MessagesRecoverFragment)() }
            vToolBar.ivUpdateApp.throttleClicks(this@MessagesRecoverFragment) { UpdateAppFromToolbarAction(this@MessagesRecoverFragment)() }
            ivInListUpdateApp.throttleClicks(this@MessagesRecoverFragment) { UpdateAppFromListAction(this@MessagesRecoverFragment)() }
        }
        binding.run {
            recoverViewModel.run {
                // The values are not used here, but each LiveData keeps an active observer for the
                // view's lifetime.
                permissionGrantedState.observe(viewLifecycleOwner, LambdaObserver { })
                roomsState.observe(viewLifecycleOwner, LambdaObserver(ObserveNotificationRoomsLambda(this@MessagesRecoverFragment)))
                loadingState.observe(viewLifecycleOwner, LambdaObserver(SetRefreshingLambda(binding)))
                whatsAppAppsState.observe(viewLifecycleOwner, LambdaObserver { })
                // A null app shows the choose-app prompt and hides the name row; a non-null app
                // does the reverse and then binds the app's info. The early return keeps null out
                // of BindWhatsAppInfoLambda.
                selectedWhatsAppState.observe(viewLifecycleOwner, LambdaObserver { app ->
                    clSelectWhatsapp.isVisible = app == null
                    clSelectedWhatsappName.isVisible = app != null
                    if (app == null) return@LambdaObserver
                    BindWhatsAppInfoLambda(binding, this@MessagesRecoverFragment)(app)
                })
                // Closes the permission dialog once apps are chosen and access is granted.
                refreshEventState.observe(viewLifecycleOwner, LambdaObserver(DismissDialogLambda(this@MessagesRecoverFragment)))
                selectedCountState.observe(viewLifecycleOwner, LambdaObserver(SetCountTextLambda(binding)))
                allSelectedState.observe(viewLifecycleOwner, LambdaObserver(SetSelectedLambda(binding)))
                // Each emission rebinds all rows with notifyDataSetChanged, not only the items
                // that changed.
                screenStateLive.observe(viewLifecycleOwner, LambdaObserver { screenState ->
                    ViewStateUpdater(binding, this@MessagesRecoverFragment)(screenState)
                    adapter.notifyDataSetChanged()
                })
            }
        }
        // Runs only after every observer is registered, so the results land in views that are
        // already wired.
        recoverViewModel.refresh()
        recoverViewModel.checkPermission(requireContext())
    }

    override fun onDestroyView() {
        // Dismissed here so the popup does not stay on screen after its anchor view is gone.
        popupWindow?.dismiss()
        super.onDestroyView()
    }

    override fun getScreenName(): String = "messages_recover"

    // The main screen's scroll-to-top scrolls the list back to the top.
    override fun scrollToTop() {
        binding.rvList.smoothScrollToPosition(0)
    }

    fun showPopupMenu(view: View) {
        // Only one popup exists at a time: the old one is closed before a new one is built with
        // both shared view models.
        popupWindow?.dismiss()
        popupWindow = ChooseAppPopup(requireContext(), this, recoverViewModel, appViewModel, OpenHelpSheet(this))
        popupWindow!!.showAsDropDown(view)
    }
}

// Throttled click; the action gets the clicked view.
private fun View.throttleClicks(scope: CoroutineScope, action: (View) -> Unit) = setOnClickListenerWithThrottleFirst(scope) { action(this) }
