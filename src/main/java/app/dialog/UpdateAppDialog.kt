/*
 * Shows an update prompt in FORCE or RECOMMEND mode, chosen by the DialogType name stored in the
 * arguments. The upgrade button sets pendingShow and asks the activity-scoped SplashViewModel to
 * start the update. When the fragment resumes after that in RECOMMEND mode, it calls onReady and
 * dismisses. Skipping in RECOMMEND mode also calls onReady, so onReady marks where the caller may
 * go on. onReady and the binding are cleared in onDestroyView.
 */
package app.dialog

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui2.BaseDialogFragment
import com.talrobex.recovermessage.BuildConfig
import com.talrobex.recovermessage.R
import app.view.updateAppInfo
import com.talrobex.recovermessage.databinding.UpdateAppBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.view.setHtmlText
import app.viewmodel.SplashViewModel

class UpdateAppDialog : BaseDialogFragment() {
    private var binding: UpdateAppBinding? = null
    /**
     * Starts as RECOMMEND and is replaced in onViewCreated from the type argument; a missing or
     * unknown string keeps this default.
     */
    private var dialogType: DialogType = DialogType.RECOMMEND

    private val splashViewModel: SplashViewModel by activityViewModel()
    private var onReady: (() -> Unit)? = null
    /**
     * Only an upgrade click sets this to true, and nothing here sets it back to false.
     */
    private var pendingShow = false

    companion object {
        fun newInstance(
            dialogType: DialogType,
            onReady: (() -> Unit)? = null
        ): UpdateAppDialog {
            val args = Bundle().apply {
                putString("type", dialogType.name)
                // This factory always writes false, so the close button starts hidden.
                putBoolean("isCloseButtonShown", false)
            }
            return UpdateAppDialog().apply {
                arguments = args
                this.onReady = onReady
            }
        }
    }

    override fun getScreenName(): String = "update_app_dialog"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View {
        return inflater.inflate(R.layout.v_update_app, container, false).also { binding = UpdateAppBinding.bind(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onReady = null
        this.binding = null
    }

    override fun onResume() {
        super.onResume()

        // Runs when the user returns after an upgrade click. For example, RECOMMEND with
        // pendingShow true calls onReady and then dismisses. A FORCE dialog stays open.
        if (this.pendingShow && this.dialogType == DialogType.RECOMMEND) {
            onReady?.invoke()
            dismiss()
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var isCloseButtonShown = false

        arguments?.let {
            val dialogTypeString = it.getString("type")
            // Matches the enum names that newInstance writes; any other value leaves dialogType
            // unchanged.
            when (dialogTypeString) {
                "FORCE" -> dialogType = DialogType.FORCE
                "RECOMMEND" -> dialogType = DialogType.RECOMMEND
            }
            isCloseButtonShown = it.getBoolean("isCloseButtonShown", false)
        }

        val binding = binding!!

        // Show or hide close button based on the arguments
        binding.ivClose.visibility = if (isCloseButtonShown) android.view.View.VISIBLE else android.view.View.GONE

        binding.tvTitle.setText(R.string.new_version_released)

        // updateInfo and moreInfo are rendered as HTML, and LinkMovementMethod makes links in them
        // respond to taps.
        val updateInfo = updateAppInfo()
        binding.tvInfo.setHtmlText(updateInfo.updateInfo)
        binding.tvInfo.movementMethod = LinkMovementMethod.getInstance()
        binding.tvMoreInfo.setHtmlText(updateInfo.moreInfo)
        binding.tvMoreInfo.movementMethod = LinkMovementMethod.getInstance()

        // FORCE hides tvSkip; every other type shows it.
        when (dialogType) {
            DialogType.FORCE -> {
                binding.tvSkip.visibility = android.view.View.GONE
            }
            else -> {
                binding.tvSkip.visibility = android.view.View.VISIBLE
            }
        }

        setupDialogWindow()

        binding.vUpgrade.setOnClickListener {
            // Back from the store page, onResume goes on past a recommended dialog.
            pendingShow = true
            splashViewModel.startUpdate(requireContext())
        }

        binding.vSkip.setOnClickListener {
            // Only release builds record a RECOMMEND skip through skipUpdate. For example, a debug
            // build in RECOMMEND mode calls no skipUpdate but still calls onReady and dismisses.
            if (BuildConfig.DEBUG.not()) {
                if (dialogType == DialogType.RECOMMEND) {
                    splashViewModel.skipUpdate()
                }
            }
            // Skipping a recommended update goes on with the launch.
            if (dialogType == DialogType.RECOMMEND) onReady?.invoke()

            dismiss()
        }

        // Closing only dismisses; unlike skipping, it never calls onReady.
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // Creates the shared view model while the view is set up
        splashViewModel
    }
}
