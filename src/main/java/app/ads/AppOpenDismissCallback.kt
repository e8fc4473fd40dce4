/*
 * Passes true to the owning loader's onDismissed whenever its app open ad is closed.
 */
package app.ads

import com.google.android.gms.ads.FullScreenContentCallback

class AppOpenDismissCallback(private val owner: AppOpenAdLoader) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        owner.onDismissed?.invoke(true)
    }
}
