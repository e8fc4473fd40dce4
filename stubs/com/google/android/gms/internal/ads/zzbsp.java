// Stand-in for a Google Mobile Ads internal exception (used by analytics/JsEngineCallback.java).
package com.google.android.gms.internal.ads;

public class zzbsp extends Exception {
    public zzbsp(String message) {
        super(message);
    }
}
