// Stand-in for Google Mobile Ads' callback types (AdLoadCallback, FullScreenContentCallback, AdListener,
// OnUserEarnedRewardListener) and AdActivity, written from this app's calls only.
package com.google.android.gms.ads

import android.app.Activity
import com.google.android.gms.ads.rewarded.RewardItem

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}

    open fun onAdFailedToLoad(adError: LoadAdError) {}
}

/**
 * Only show and dismiss here; the real callback also reports failed shows, impressions and clicks.
 */
abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}

    open fun onAdDismissedFullScreenContent() {}
}

abstract class AdListener {
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: RewardItem)
}

/** The screen a shown ad runs in; the stand-in shows no screen, the app only checks for this class. */
class AdActivity : Activity()
