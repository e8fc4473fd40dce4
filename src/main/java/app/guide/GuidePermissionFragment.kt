/*
 * Fragment that inflates the permission guide layout and checks that four child views exist. On
 * success it stores a binding over the root and the content text and returns the view. If any view
 * is missing, view creation fails with an exception naming the first absent ID, checked in a fixed
 * order. The binding is assigned only on success, so it must not be read before onCreateView has
 * returned.
 */
package app.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.ui2.BaseFragment
import com.talrobex.recovermessage.R
import com.talrobex.recovermessage.databinding.GuidePermissionBinding

class GuidePermissionFragment : BaseFragment() {

    lateinit var binding: GuidePermissionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_guide_permission, container, false)

        val glDescCenter = ViewBindings.findChildViewById<Guideline>(view, R.id.gl_desc_center)
        val ivMain = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_main)
        val tvContent = ViewBindings.findChildViewById<TextView>(view, R.id.tv_content)
        val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)

        if (glDescCenter != null && ivMain != null && tvContent != null && tvTitle != null) {
            // The cast requires the layout root to be a ConstraintLayout. Only the content text
            // view goes into the binding; the other three views are checked but not kept.
            binding = GuidePermissionBinding(view as ConstraintLayout,
                tvContent
            )
            return view
        }
        // the first required view that is missing from the layout
        val missingId = when {
            glDescCenter == null -> R.id.gl_desc_center
            ivMain == null -> R.id.iv_main
            tvContent == null -> R.id.tv_content
            else -> R.id.tv_title
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Fixed name this fragment reports to the base class as its screen name.
     */
    override fun getScreenName(): String = "GuidePermissionFragment"
}
