// Stand-in for Google Mobile Ads' AdRequest (written from this app's calls only); the stand-in ad server needs
// nothing from a request.
package com.google.android.gms.ads

import android.os.Bundle

/**
 * Holds nothing; network extras are dropped, unlike the real request.
 */
class AdRequest private constructor() {
    class Builder {
        fun addNetworkExtrasBundle(adapterClass: Class<*>, networkExtras: Bundle): Builder = this

        fun build(): AdRequest = AdRequest()
    }

    companion object {
        const val ERROR_CODE_NO_FILL = 3
    }
}
