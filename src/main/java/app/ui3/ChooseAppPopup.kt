/*
 * Shows a popup that lists apps to choose from. Picking an entry launches a data load that selects
 * that package in the messages view model, dismisses the popup, and asks the ad view model about
 * an interstitial under a fixed key. The init block inflates and binds the layout, sizes the
 * window to its content, lets outside taps dismiss it, wires the add view, and fills the list once
 * from the view model's current state.
 */
package app.ui3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel.AdViewModel
import app.viewmodel.MessagesRecoverViewModel
import app.viewmodel.SelectApp
import com.talrobex.recovermessage.R
import com.talrobex.recovermessage.adapter.ChooseAppAdapter
import com.talrobex.recovermessage.databinding.PwChooseAppBinding

class ChooseAppPopup(
    context: Context,
    val lifecycleOwner: LifecycleOwner,
    val messagesRecoverViewModel: MessagesRecoverViewModel,
    val adViewModel: AdViewModel,
    val onAddClick: () -> Unit
) : PopupWindow() {

    /**
     * The lazy value is built on first access in init and reused afterwards; the position argument
     * of the click callback is unused.
     */
    val adapterLazy = lazy {
        ChooseAppAdapter(lifecycleOwner, { appEntity, position ->
            val packageName = appEntity.packageName
            messagesRecoverViewModel.launchDataLoad { SelectApp(packageName, messagesRecoverViewModel)() }
            this@ChooseAppPopup.dismiss()
            adViewModel.shouldShowAd("switch_app_in_choose_app_popup_interstitial")
        })
    }

    init {
        val inflater = LayoutInflater.from(context)

        val popupLayout =
            inflater.inflate(R.layout.pw_choose_app, null, false)

        val binding = PwChooseAppBinding.bind(popupLayout)
        val rv = binding.rvList
        this.width = ViewGroup.LayoutParams.WRAP_CONTENT
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.isFocusable = true
        this.isTouchable = true
        // Together with isFocusable, this makes a tap outside the popup dismiss it.
        this.isOutsideTouchable = true
        this.contentView = binding.root
        binding.vAdd.setOnClickListener(PopupClickListener(this@ChooseAppPopup))

        rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.VERTICAL, false)
        rv.adapter = adapterLazy.value
        // The apps state is read once here and no observer is registered in this class, so a null
        // value leaves the list empty.
        messagesRecoverViewModel.whatsAppAppsState.value?.let { apps ->
            adapterLazy.value.submitList(apps)
        }
    }
}
