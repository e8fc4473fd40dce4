/*
 * Builds the settings screen by hand. onCreateView inflates the layout, checks that every expected
 * child view exists and packs a subset of those views into a SettingsBinding. onViewCreated then
 * fills and wires that binding: it hides three rows, attaches a throttled click action to each
 * tappable view, and routes the view model's toast and message events into title and subtitle
 * lambdas. binding is set only in onCreateView, so anything that uses it must run after that call.
 */
package app.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.talrobex.recovermessage.databinding.SettingsBinding
import app.ui2.BaseFragment
import app.view.LambdaObserver
import app.view.setOnClickListenerWithThrottleFirst as throttleClicks
import com.talrobex.recovermessage.R

class SettingsFragment : BaseFragment() {

    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SettingsBinding
    override fun getScreenName() = "settings"

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching to the fragment framework, which adds the returned view
        // to container itself; container is still used here for layout params.
        val view = inflater.inflate(
            R.layout.f_settings, container, false
        )

        // Every child of the layout must be present; the first missing one is reported by its resource name
        fun findRequired(id: Int): View =
            ViewBindings.findChildViewById<View>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // Views whose results are dropped are still looked up, so a layout that lacks any of them
        // fails right here with the resource name rather than later.
        findRequired(R.id.cl_clear_cache)
        // Each cast fixes the widget type the binding expects; a view of another type throws
        // ClassCastException here.
        val clCopyNotificationToken = findRequired(R.id.cl_copy_notification_token) as ConstraintLayout
        findRequired(R.id.cl_help)
        findRequired(R.id.cl_language)
        findRequired(R.id.cl_notification)
        findRequired(R.id.cl_private_policy)
        findRequired(R.id.cl_rate_app)
        val clRestartService = findRequired(R.id.cl_restart_service) as ConstraintLayout
        findRequired(R.id.cl_save_status_directory)
        val clTestMediation = findRequired(R.id.cl_test_mediation) as ConstraintLayout
        findRequired(R.id.cl_version)
        findRequired(R.id.iv_back)
        val ivShare = findRequired(R.id.iv_share) as ImageView
        // The inflated root itself must be a ConstraintLayout, since it becomes the binding root.
        val root = view as ConstraintLayout
        val tvCacheDirSize = findRequired(R.id.tv_cache_dir_size) as TextView
        val tvClearCache = findRequired(R.id.tv_clear_cache) as TextView
        val tvCopyNotificationToken = findRequired(R.id.tv_copy_notification_token) as TextView
        findRequired(R.id.tv_help)
        val tvLanguage = findRequired(R.id.tv_language) as TextView
        findRequired(R.id.tv_notification)
        findRequired(R.id.tv_private_policy)
        val tvRateApp = findRequired(R.id.tv_rate_app) as TextView
        val tvRestartService = findRequired(R.id.tv_restart_service) as TextView
        findRequired(R.id.tv_save_status_directory)
        val tvSaveStatusDirectoryName = findRequired(R.id.tv_save_status_directory_name) as TextView
        val tvTestMediation = findRequired(R.id.tv_test_mediation) as TextView
        findRequired(R.id.tv_title)
        findRequired(R.id.tv_version)
        val tvVersionName = findRequired(R.id.tv_version_name) as TextView
        val vHelp = findRequired(R.id.v_help)
        val vPrivatePolicy = findRequired(R.id.v_private_policy)
        val vVersion = findRequired(R.id.v_version)

        // The arguments are positional, so their order must match the SettingsBinding constructor
        // exactly; swapping two views of the same type would compile but wire the wrong views.
        binding = SettingsBinding(
            root,
            clCopyNotificationToken,
            clRestartService,
            clTestMediation,
            ivShare,
            tvCacheDirSize,
            tvClearCache,
            tvCopyNotificationToken,
            tvLanguage,
            tvRateApp,
            tvRestartService,
            tvSaveStatusDirectoryName,
            tvTestMediation,
            tvVersionName,
            vHelp,
            vPrivatePolicy,
            vVersion,
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            tvVersionName.text = "v1.00.06"

            // These three rows are hidden, yet their inner text views still get click actions
            // below, which matter only if a row is shown again.
            clRestartService.visibility = View.GONE
            clTestMediation.visibility = View.GONE
            clCopyNotificationToken.visibility = View.GONE
            // this@SettingsFragment is needed because inside binding.run a plain this refers to
            // the binding.
            ivShare.throttleClicks(this@SettingsFragment, action = ShareAppAction(this@SettingsFragment))
            tvLanguage.throttleClicks(this@SettingsFragment, action = OpenLanguageSettingsAction(this@SettingsFragment))
            tvRateApp.throttleClicks(this@SettingsFragment, action = RateAppAction(this@SettingsFragment))
            vPrivatePolicy.throttleClicks(this@SettingsFragment, action = OpenPrivacyPolicyAction(this@SettingsFragment))
            vHelp.throttleClicks(this@SettingsFragment, action = NavigateToHelpAction(this@SettingsFragment))

            tvRestartService.throttleClicks(this@SettingsFragment, action = ToggleNotificationServiceAction(this@SettingsFragment))

            tvTestMediation.throttleClicks(this@SettingsFragment, action = NoOpAction)
            tvCopyNotificationToken.throttleClicks(this@SettingsFragment, action = FetchFcmTokenAction(this@SettingsFragment))

            tvClearCache.throttleClicks(this@SettingsFragment, action = EmptyAction)
        }

        // Both observers are tied to viewLifecycleOwner, so they detach when the view is
        // destroyed, and a new view does not stack old observers.
        viewModel.toastEvents.observe(
            viewLifecycleOwner,
            LambdaObserver(
                SetTitleTextLambda(this@SettingsFragment)
            )
        )
        viewModel.messageEvents.observe(
            viewLifecycleOwner,
            LambdaObserver(
                SetSubtitleTextLambda(this@SettingsFragment)
            )
        )
    }

    override fun onResume() {
        super.onResume()
    }

}
