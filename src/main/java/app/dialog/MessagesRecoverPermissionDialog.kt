/*
 * Shows a permission dialog whose two actions go back to the caller through lambdas passed to
 * newInstance. Its labels follow two LiveData values of the activity-scoped
 * MessagesRecoverViewModel. The lambdas are kept only in fields and are cleared in onDestroyView
 * together with the binding. The binding exists only between onCreateView and onDestroyView, so
 * requireBinding is only valid in that span.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui2.BaseDialogFragment
import com.talrobex.recovermessage.R
import com.talrobex.recovermessage.databinding.PermissionDialogBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.view.LambdaObserver
import app.viewmodel.MessagesRecoverViewModel

/**
 * Permission dialog for message recovery
 */
class MessagesRecoverPermissionDialog : BaseDialogFragment() {
    private var binding: PermissionDialogBinding? = null
    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView, because
     * binding is null outside that span.
     */
    private fun requireBinding(): PermissionDialogBinding {
        return binding!!
    }

    companion object {
        fun newInstance(
            onDone: (() -> Unit),
            onEnable: (() -> Unit)
        ): MessagesRecoverPermissionDialog {
            // No values go into the bundle; the callbacks are held in fields instead, so they are
            // not part of the saved arguments.
            val args = Bundle().apply {
            }
            return MessagesRecoverPermissionDialog().apply {
                this.arguments = args
                this.onEnable = onEnable
                this.onDone = onDone
            }
        }
    }

    override fun getScreenName(): String = "messages_recover_permission_dialog"

    /**
     * Set by newInstance and nulled in onDestroyView; the click handlers call them with ?. so a
     * cleared callback does nothing.
     */
    private var onEnable: (() -> Unit)? = null
    private var onDone: (() -> Unit)? = null

    /**
     * ViewModel shared with the hosting activity
     */
    private val sharedViewModel: MessagesRecoverViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View {
        return inflater.inflate(R.layout.v_messages_recover_permission, container, false).also { binding = PermissionDialogBinding.bind(it) }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        onEnable = null
        onDone = null
        this.binding = null
    }
    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fails early when the view has not been bound
        requireBinding()
        setupDialogWindow()
        // Setup click listeners
        requireBinding().run {
            // Only calls onEnable and leaves the dialog open, so tvSelect can change through the
            // whatsAppAppsState observer below.
            vSelect.setOnClickListener {
                onEnable?.invoke()
            }

            // Once permission is granted, the observer below disables vEnable, so this handler
            // fires only while permission is not yet granted.
            vEnable.setOnClickListener {
                dismiss()
                onDone?.invoke()
            }

            ivClose.setOnClickListener {
                dismiss()
            }
        }

        requireBinding().run {
            // Bound to viewLifecycleOwner so observation ends with the view. A true value disables
            // vEnable and tvEnable and shows done; false enables them and shows enable.
            sharedViewModel.permissionGrantedState.observe(viewLifecycleOwner, LambdaObserver {
                vEnable.isEnabled = !it
                tvEnable.isEnabled = !it
                if (it) {
                    tvEnable.setText(R.string.done)
                } else {
                    tvEnable.setText(R.string.enable)
                }

            })
            // A non-empty value shows done on the selector_2ecab8_r20 background; an empty one
            // shows enable on selector_ca382e_r20.
            sharedViewModel.whatsAppAppsState.observe(viewLifecycleOwner, LambdaObserver {
                if (it.isNotEmpty()) {
                    tvSelect.setText(R.string.done)
                    tvSelect.setBackgroundResource(R.drawable.selector_2ecab8_r20)
                } else {
                    tvSelect.setText(R.string.enable)
                    tvSelect.setBackgroundResource(R.drawable.selector_ca382e_r20)
                }
            })
        }
    }

}
