/*
 * Syncs the guide screen with a permission state. It turns pager swiping on or off, chooses which
 * buttons show, hides or shows the current permission fragment's text, and advances a page when a
 * pending intent is set. One matches flag drives both the buttons and the fragment text, so they
 * always agree.
 */
package app.ui

import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrobex.recovermessage.R
import com.talrobex.recovermessage.ui.GuideActivity
import ads.Analytics
import app.guide.GuidePermissionFragment

internal class GuidePermissionCallback(val activity: GuideActivity) : Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean): Unit {
        // 同步 pager 的 userInputEnabled
        val binding = activity.binding
        // Swiping follows enabled. While it is false, pages change only through code such as
        // setPage.
        binding.vp2Steps.isUserInputEnabled = enabled

        // 同步按鈕
        val currentName = activity.guideViewModel.getPermissionName(binding.vp2Steps.currentItem)
        // This is true only when the permission is on and the current page is named
        // enable_permission. For example, enabled on any other page still gives false and shows
        // the enable button.
        val matches = enabled && currentName == "enable_permission"
        binding.let {
            if (matches) {
                with(it.tvFunction) {
                    visibility = View.GONE
                    it.fabBack.visibility = View.GONE
                    it.fabNext.visibility = View.VISIBLE
                    (layoutParams as ConstraintLayout.LayoutParams).let { params ->
                        params.marginEnd = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 24f, activity.resources.displayMetrics
                        ).toInt()
                        params.marginStart = 0
                        layoutParams = params
                    }
                }
            } else {
                // In every other case both arrow buttons hide and the function button shows the
                // enable label.
                it.fabBack.visibility = View.GONE
                it.fabNext.visibility = View.GONE
                with(it.tvFunction) {
                    visibility = View.VISIBLE
                    text = activity.getString(R.string.enable)
                }
            }
        }

        // 同步子 fragment
        (activity.getFragment(binding.vp2Steps.currentItem) as? GuidePermissionFragment)?.binding?.let {
            if (matches) {
                it.tvContent.visibility = View.GONE
            } else {
                it.tvContent.visibility = View.VISIBLE
            }
        }

        // Clearing pendingIntent makes this one-page advance happen only once for each pending
        // intent.
        if (enabled && activity.pendingIntent != null) {
            activity.guideViewModel.setPage(binding.vp2Steps.currentItem + 1)
            activity.pendingIntent = null
        }

        // This event is logged on every call with enabled true, including repeats.
        if (enabled)
            Analytics.instance.logEvent("enable_noti_listener_in_guide", null)

    }
}
