// Stand-in for the Mobile Ads mediation adapter of Facebook Audience Network: the app names only its class, as the
// key of the network extras in an AdRequest.
package com.google.ads.mediation.facebook

/**
 * Empty here, unlike the real adapter, which loads Audience Network ads.
 */
class FacebookAdapter
