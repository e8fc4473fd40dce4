package app.adcore

import com.talrobex.recovermessage.data.entities.AdConfig

/** The outcome of a placement's last load: the loader (null when none was made) and its config. */
class AdLoadResult(val isSuccessful: Boolean, val ad: AppOpenAd?, val config: AdConfig)
