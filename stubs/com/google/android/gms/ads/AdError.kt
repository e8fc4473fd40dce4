// Stand-in for Google Mobile Ads' load results (AdError, LoadAdError, ResponseInfo, AdapterResponseInfo), written
// from this app's calls only.
package com.google.android.gms.ads

/**
 * Only code and message here; the real AdError also has a domain and a cause.
 */
open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String, val responseInfo: ResponseInfo?) : AdError(code, message)

class ResponseInfo(val adapterResponses: List<AdapterResponseInfo>, val mediationAdapterClassName: String?)

class AdapterResponseInfo(val adError: AdError?)
