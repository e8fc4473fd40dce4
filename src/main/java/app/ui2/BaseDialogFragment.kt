/*
 * Base for dialogs shown without a frame and stretched to fill the window, sharing the
 * MainViewModel of the host activity. The style is set in onCreate, before the dialog exists, and
 * gravity and size are set in onStart, once the dialog window is available; setupDialogWindow
 * repeats that window set-up for callers that need it earlier. When the view is created, clicks on
 * the view with id root_view go to a DismissOnClickListener for this fragment, and the screen is
 * logged under the subclass's getScreenName.
 */
@file:OptIn(KoinInternalApi::class)

package app.ui2

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.talrobex.recovermessage.R
import androidx.lifecycle.lifecycleScope
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import ads.Analytics
import app.utils.PermissionHelper
import app.viewmodel.MainViewModel

/**
 * Base dialog fragment class shown full screen without a frame.
 * Handles permissions and screen logging.
 */
abstract class BaseDialogFragment : androidx.fragment.app.DialogFragment() {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    val permissionHelper = PermissionHelper(lifecycleScope)

    /**
     * Scoped to the host activity, so every fragment of that activity asking this way gets the
     * same MainViewModel instance.
     */
    val viewModel: MainViewModel by viewModels({ requireActivity() }) {
        KoinViewModelFactory(MainViewModel::class, getKoinScope(), null, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the style is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BaseDialogFragmentStyle)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.CENTER_VERTICAL)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * The window set-up of onStart, for dialogs that apply it as soon as their view is built.
     */
    fun setupDialogWindow() {
        dialog?.window?.setGravity(Gravity.CENTER_VERTICAL)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the layout has no view with id root_view, no click listener is set.
        this.view?.findViewById<View>(R.id.root_view)?.apply {
            setOnClickListener(DismissOnClickListener(this@BaseDialogFragment))
        }
        Analytics.instance.logScreenView(getScreenName(), javaClass.simpleName)
    }

    abstract fun getScreenName(): String

    override fun onPause() {
        super.onPause()
    }

    /**
     * Results go only to permissionHelper.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
