/*
 * Refreshes the guide's function button when the list changes, but only while the current page is
 * the monitor-app page. With no chosen apps the button is hidden; otherwise it shows the finish
 * label.
 */
package app.ui

import android.view.View
import com.talrobex.recovermessage.R
import com.talrobex.recovermessage.ui.GuideActivity
import app.guide.GuideMonitorAppFragment
import app.viewmodel.GuideViewModel

internal class GuideNextButtonCallback(val activity: GuideActivity, val viewModel: GuideViewModel) : Function1<List<*>, Unit> {
    override fun invoke(list: List<*>): Unit {
        // The incoming list is ignored. The state is read again from viewModel.monitorAppList.
        val fragment = activity.getFragment(activity.binding.vp2Steps.currentItem)
        if (fragment != null && fragment is GuideMonitorAppFragment) {
            val binding = activity.binding
            val appList = viewModel.monitorAppList.value
            // Null and empty are treated alike, so a list of zero apps hides the button just as a
            // missing list does.
            if (appList.isNullOrEmpty()) {
                binding.tvFunction.visibility = View.GONE
            } else {
                binding.tvFunction.visibility = View.VISIBLE
                binding.tvFunction.text = activity.getString(R.string.finish)
            }
        }
    }
}
