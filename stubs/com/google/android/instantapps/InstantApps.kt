// Stand-in for Instant Apps (com.google.android.instantapps), written from this app's calls only: asks the
// platform whether this app runs as an instant app.
package com.google.android.instantapps

import android.content.Context
import android.os.Build

object InstantApps {
    @JvmStatic
    fun isInstantApp(context: Context): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.packageManager.isInstantApp
}
