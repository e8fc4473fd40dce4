package ads

import com.talrobex.recovermessage.data.entities.AdConfig

/** A placement's ad is over: whether its reward was granted. */
class AdRewardResult(val config: AdConfig, val isRewarded: Boolean)
