/*
 * Holds two untyped values, with a failure hook that fails a result and then releases an engine.
 */
package analytics;

import com.google.android.gms.internal.ads.zzajk;
import com.google.android.gms.internal.ads.zzbsp;

import g7.EngineFailureListener;
import g7.EngineHandle;
import g7.SettableResult;

public final class JsEngineCallback implements EngineFailureListener {
    public Object first;
    public Object second;

    public JsEngineCallback(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Requires first to be a SettableResult and second an EngineHandle; an object built by the
     * String constructor would throw ClassCastException here. The result receives its zzbsp
     * exception before the engine is released.
     */
    @Override
    public final void onFailure() {
        ((SettableResult) this.first).setException(new zzbsp("Unable to obtain a JavascriptEngine."));
        ((EngineHandle) this.second).release();
    }

    public JsEngineCallback(SettableResult result, EngineHandle engine) {
        this.first = result;
        this.second = engine;
    }

    public JsEngineCallback(String str, zzajk value) {
        this.first = str;
        this.second = value;
    }
}
