// Stand-in for Google Mobile Ads' banner AdView and AdSize, written from this app's calls only: a plain
// placeholder that shows "Ad" once its load answers.
package com.google.android.gms.ads

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/**
 * The real SDK picks the adaptive banner height from the device's screen size.
 */
class AdSize(val width: Int, val height: Int) {
    companion object {
        /** Full [width] dp, standard banner height (50 dp). */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 50)
    }
}

class AdView(context: Context) : FrameLayout(context) {
    var adSize: AdSize? = null
    var adUnitId: String? = null

    fun loadAd(adRequest: AdRequest) {
        answerLoad(adUnitId ?: "", {
            val height = (adSize?.height ?: 50) * resources.displayMetrics.density
            addView(TextView(context).apply { text = "Ad"; gravity = Gravity.CENTER }, LayoutParams(LayoutParams.MATCH_PARENT, height.toInt()))
        }, {})
    }
}
