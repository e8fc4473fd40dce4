// Stand-in for a Google Mobile Ads internal value type (a parameter type in analytics/JsEngineCallback.java).
package com.google.android.gms.internal.ads;

public class zzajk {
}
