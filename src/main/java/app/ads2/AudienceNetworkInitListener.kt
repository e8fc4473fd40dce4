/*
 * A single shared instance in the companion serves as the init listener. On completion it writes
 * the result's success flag and message to the error log under the "AdRepository" tag.
 */
package app.ads2

import android.util.Log
import com.facebook.ads.AudienceNetworkAds

/** Logs the end of the Facebook AD SDK initialisation. */
class AudienceNetworkInitListener : AudienceNetworkAds.InitListener {
    override fun onInitialized(result: AudienceNetworkAds.InitResult) {
        Log.e("AdRepository", "初始化 Facebook AD SDK 完成, isSuccess: ${result.isSuccess}, ${result.message}")
    }

    companion object {
        val instance = AudienceNetworkInitListener()
    }
}
