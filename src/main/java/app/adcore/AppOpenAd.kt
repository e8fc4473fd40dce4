/*
 * Subclasses supply the SDK-specific load, readiness check, show and callback factory. Kotlin's
 * lazy is synchronized by default, so concurrent first reads of loadCallback still call
 * createLoadCallback only once. onResult and onDismissed start null and must be set before a load
 * or show, or the outcome reaches no one.
 */
package app.adcore

import android.app.Activity
import android.content.Context
import com.talrobex.recovermessage.data.entities.AdConfig

/**
 * Base of the ad loaders: one ad for one placement's config. A load reports to onResult (success, and the
 * response info of the ad or of the error); a shown ad reports to onDismissed when it closes (true, or for
 * rewarded ads whether the reward was earned).
 */
abstract class AppOpenAd(val config: AdConfig) {
    var onResult: ((Boolean, Any?) -> Unit)? = null
    var onDismissed: ((Boolean) -> Unit)? = null
    var isShowing = false

    /** The SDK load callback, made once by createLoadCallback. */
    val loadCallback: Any by lazy { createLoadCallback() }

    abstract fun load(context: Context)

    abstract fun createLoadCallback(): Any

    abstract fun isLoaded(): Boolean

    abstract fun show(activity: Activity)
}
