package util;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;

import com.google.gson.JsonElement;
import com.google.gson.internal.bind.TypeAdapters;

import appops.AppOpsHelper;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import measurement.FlagProvider;

import compat.ObjectsHelper;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.JobImpl;

import flags.SettingsSupplier;
import flags.FlagValues;
import flags.FlagStore;

import com.google.gson.stream.JsonWriter;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PermissionUtils implements SettingsSupplier {
    public static final PermissionUtils INSTANCE = new PermissionUtils();

    /**
     * Throws IllegalArgumentException rather than NullPointerException on null.
     */
    public static void requireNonNull(Object obj, String message) {
        if (obj == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static final Continuation[] EMPTY_ARRAY = new Continuation[0];

    /** Collects values: null, a single value, or an ArrayList once there are several. */
    public static final Object appendValue(Object previous, Object next) {
        Object holder;
        // A first value that is itself an ArrayList will be appended to, not wrapped. Example:
        // (null, a) gives a, (a, b) gives [a, b], and ([a, b], c) mutates and returns that same
        // list.
        if (previous == null) {
            holder = next;
        } else if (previous instanceof java.util.ArrayList) {
            ((java.util.ArrayList) previous).add(next);
            holder = previous;
        } else {
            // A capacity of 4 leaves room for two more values before the list grows.
            int i = 4;
            java.util.ArrayList arrayList = new java.util.ArrayList(i);
            arrayList.add(previous);
            arrayList.add(next);
            holder = arrayList;
        }
        return holder;
    }

    public static void writeAdapter(JsonElement out, JsonWriter adapter) throws java.io.IOException {
        TypeAdapters.JSON_ELEMENT.write(adapter, out);
    }

    /**
     * Waits for the future, retrying after each interrupt, and restores the interrupt flag before
     * returning or rethrowing so callers still see it.
     */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean interrupted = false;
        while (true) {
            try {
                Object obj = future.get();
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return obj;
            } catch (InterruptedException e) {
                interrupted = true;
            } catch (Throwable t) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw t;
            }
        }
    }

    /**
     * Keeps the low 32 bits: 0x1_0000_0005L gives 5, and 0xFFFFFFFFL gives -1.
     */
    public static final int lowerInt(long value) {
        return (int) (4294967295L & value);
    }

    public static final Object delay(long timeMillis, Continuation continuation) {
        // Non-positive delays return at once without suspending.
        if (timeMillis <= 0) {
            return Unit.INSTANCE;
        }
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        // Long.MAX_VALUE schedules no resume, so the continuation stays suspended until something
        // else resumes it.
        if (timeMillis < Long.MAX_VALUE) {
            CoroutineContext first = cancellable.getContext();
            CoroutineContext.Element element = first.get(ContinuationInterceptor.Key);
            Delay contextDelay;
            // The interceptor supplies the timer only if it implements Delay; otherwise the
            // default scheduler is used.
            if (element instanceof Delay) {
                contextDelay = (Delay) element;
            } else {
                contextDelay = null;
            }
            (contextDelay == null ? DefaultExecutorKt.getDefaultDelay() : contextDelay).scheduleResumeAfterDelay(timeMillis, cancellable);
        }
        Object result = cancellable.getResult();
        // Returning the suspension marker makes the calling coroutine suspend.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static CompletableJob createEmptyLock() {
        return new JobImpl(null);
    }

    /**
     * Returns -1 when the permission is denied or no package can be found, -2 when its app op
     * denies it, and 0 otherwise, including permissions that have no app op.
     */
    public static int checkPermission(Context context, String permission) {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        int checkPermission = context.checkPermission(permission, myPid, myUid);
        String op = null;
        if (checkPermission == -1) {
            return -1;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            op = AppOpsHelper.Api23.permissionToOp(permission);
        }
        if (op == null) {
            return 0;
        }
        // Without a package name, the first package sharing this uid is used.
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid != null && packagesForUid.length > 0) {
                packageName = packagesForUid[0];
            } else {
                return -1;
            }
        }
        int checkOp;
        if (android.os.Process.myUid() == myUid && ObjectsHelper.equals(context.getPackageName(), packageName)) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 29) {
                // On API 29+ the op is checked for the calling uid first, then for this process
                // under the context's op package name; both must allow it.
                AppOpsManager manager = AppOpsHelper.Api29.getAppOpsManager(context);
                checkOp = AppOpsHelper.Api29.checkOpNoThrow(manager, op, Binder.getCallingUid(), packageName);
                if (checkOp == 0) {
                    checkOp = AppOpsHelper.Api29.checkOpNoThrow(manager, op, myUid, AppOpsHelper.Api29.getOpPackageName(context));
                }
            } else {
                // Below API 29, and for any other package, the op goes through noteProxyOpNoThrow.
                checkOp = AppOpsHelper.noteProxyOpNoThrow(context, op, packageName);
            }
        } else {
            checkOp = AppOpsHelper.noteProxyOpNoThrow(context, op, packageName);
        }
        if (checkOp == 0) {
            return 0;
        }
        return -2;
    }

    @Override
    public Object getSettings() {
        FlagValues flags = FlagStore.current;
        return FlagProvider.INSTANCE.get().getValue();
    }
}
