/*
 * setColor skips silently when the activity or its window is null; transparentStatusAndNavigation
 * needs a non-null activity and gives both bars the same color.
 */
package statusbar

import android.app.Activity

/**
 * Status bar colour helpers. A null activity (fragment not attached) is ignored.
 */
object StatusBarUtils {
    @JvmStatic
    fun setColor(activity: Activity?, color: Int) {
        activity?.window?.statusBarColor = color
    }

    @JvmStatic
    fun transparentStatusAndNavigation(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
        activity.window.navigationBarColor = color
    }
}
