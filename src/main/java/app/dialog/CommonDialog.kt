package app.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui2.BaseDialogFragment
import com.talrobex.recovermessage.R
import com.talrobex.recovermessage.databinding.CommonDialogBinding

/**
 * Common dialog
 *
 * This dialog provides a simple interface with title, description, positive and negative buttons.
 * It's designed to be used with BaseDialogFragment for consistent behavior.
 */
class CommonDialog : BaseDialogFragment() {
    private var binding: CommonDialogBinding? = null
    private var onPositive: ((BaseDialogFragment) -> Unit)? = null
    private var onNegative: ((BaseDialogFragment) -> Unit)? = null

    companion object {
        /**
         * Create a new instance of CommonDialog
         * @param titleText Title text to display
         * @param descText Description text to display
         * @param positiveText Button text to display
         * @param onPositive Callback for positive button click
         * @param negativeText Negative button text to display
         * @param onNegative Callback for negative button click
         * @return CommonDialog instance
         */
        fun newInstance(
            titleText: String,
            descText: String?,
            positiveText: String?,
            onPositive: ((BaseDialogFragment) -> Unit)?,
            negativeText: String,
            onNegative: ((BaseDialogFragment) -> Unit)?
        ): CommonDialog {
            val args = Bundle().apply {
                putString("titleText", titleText)
                putString("descText", descText)
                putString("positiveText", positiveText)
                putString("negativeText", negativeText)
            }
            return CommonDialog().apply {
                arguments = args
                // Callbacks live in fields, not arguments, so a recreated dialog has none and its
                // buttons do nothing.
                this.onPositive = onPositive
                this.onNegative = onNegative
            }
        }
    }

    override fun getScreenName(): String = "common_dialog"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View {
        return inflater.inflate(R.layout.v_common, container, false).also { binding = CommonDialogBinding.bind(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the callbacks releases whatever they capture once the view is gone.
        this.onPositive = null
        this.onNegative = null
        this.binding = null
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let { bundle ->
            val binding = binding!!

            // The default applies both when the key is absent and when null was stored, so a null
            // descText or positiveText shows as "".
            val titleText = bundle.getString("titleText", "")
            // A blank title, such as "   ", hides the title view.
            binding.tvTitle.visibility = if (!titleText.isBlank()) android.view.View.VISIBLE else android.view.View.GONE
            binding.tvTitle.text = titleText
            binding.tvDesc.text = bundle.getString("descText", "")
            binding.tvPositive.text = bundle.getString("positiveText", "")

            val negativeText = bundle.getString("negativeText", "")
            val spannableString = SpannableString(negativeText).apply {
                // The underline covers the whole text; with an empty string the span is zero
                // length.
                setSpan(UnderlineSpan(), 0, length, 0)
            }
            // A blank negative text hides that button entirely.
            binding.tvNegative.visibility = if (!negativeText.isBlank()) android.view.View.VISIBLE else android.view.View.GONE
            binding.tvNegative.text = spannableString
        }

        setupDialogWindow()

        // Listeners are attached even when arguments are missing.
        this.binding!!.run {
            tvPositive.setOnClickListener {
                // The dialog is passed in and not dismissed here, so each callback decides whether
                // to close it.
                onPositive?.invoke(this@CommonDialog)
            }

            tvNegative.setOnClickListener {
                onNegative?.invoke(this@CommonDialog)
            }
        }
    }
}
