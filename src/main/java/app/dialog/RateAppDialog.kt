/*
 * Five-star rating dialog. onCreateView inflates the layout and keeps its binding until
 * onDestroyView clears it. onViewCreated gathers the five star images in order and gives each a
 * StarClickListener with its index and the binding. Submit and close get their own listeners.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talrobex.recovermessage.databinding.RateAppBinding
import app.listener.SubmitClickListener
import app.ui2.BaseDialogFragment
import com.talrobex.recovermessage.R

class RateAppDialog : BaseDialogFragment() {
    private var binding: RateAppBinding? = null


    // 不同星星图标
    val selectedViews = ArrayList<View>()

    private var pendingText: String = ""

    companion object {
        fun newInstance() = RateAppDialog()
    }

    override fun getScreenName(): String {
        return "rate_app_dialog"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.v_rate_app, container, false)
        binding = RateAppBinding.bind(rootView)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the binding means it exists only while the view does, so onViewCreated's
        // non-null assertion depends on onCreateView having run first.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding!!

        // Cleared before refilling so that a recreated view does not keep star views from an old
        // layout. Index 0 is the first star and 4 is the fifth.
        selectedViews.clear()
        selectedViews.addAll(
            listOf(
                binding.ivStar1,
                binding.ivStar2,
                binding.ivStar3,
                binding.ivStar4,
                binding.ivStar5,
            )
        )

        setupDialogWindow()

        selectedViews.forEachIndexed { index, imageView ->
            imageView.setOnClickListener(
                StarClickListener(this, index, binding)
            )
        }

        // 提交评分
        binding.vSubmit.setOnClickListener(SubmitClickListener(this, 1))

        // 关闭面板
        binding.ivClose.setOnClickListener(CloseClickListener(this))
    }
}
