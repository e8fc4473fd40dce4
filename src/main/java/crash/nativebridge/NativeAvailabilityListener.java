package crash.nativebridge;

import android.util.Log;

import kotlin.jvm.functions.Function1;

import inject.Provider;
import inject.ValueHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Shared callback: hands the native component to the bridge once it is available,
 * or reports the result of a remote config fetch to a callback.
 */
public final class NativeAvailabilityListener implements Provider.TaskCallback, OnCompleteListener<Boolean> {

    /**
     * Its type depends on the path used: deliver needs a NativeCrashlyticsBridge and onComplete
     * needs a Function1; any other type throws ClassCastException.
     */
    public final Object target;

    public NativeAvailabilityListener(Object target) {
        this.target = target;
    }

    @Override
    public final void deliver(ValueHolder deferredBridge) {
        NativeCrashlyticsBridge crashlyticsBridge = (NativeCrashlyticsBridge) this.target;
        Objects.requireNonNull(crashlyticsBridge);
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // From here on, the bridge's getters stop returning their empty or false defaults.
        crashlyticsBridge.bridgeRef.set((NativeSessionBridge) deferredBridge.get());
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        Function1 callback = (Function1) this.target;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            Log.e("RemoteConfigManager", "fetch Firebase remote config successfully, updated: " + (Boolean) task.getResult());
        } else {
            Log.e("RemoteConfigManager", "fetch Firebase remote config failed");
        }
        // The callback gets only the success flag; the fetched Boolean is only logged.
        callback.invoke(task.isSuccessful());
    }
}
