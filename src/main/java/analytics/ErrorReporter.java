/*
 * Reports errors to the object returned by a_2.k, and exposes a persisted invalid-payload count.
 */
package analytics;

import com.flurry.sdk.a_2;

import android.util.Log;
import e.SdkLog;
import g7.AgentStatus;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ErrorReporter {
    public static final int invalidPayloadCount;

    static {
        // Read once at class load, with 0 passed as the default; later store changes are not seen
        // through this field.
        invalidPayloadCount = PersistentStore.getInt("invalid.payload.count", 0);
    }

    public static void logError(String str, String str2, Throwable th) {
        Map emptyMap = Collections.emptyMap();
        // Nothing happens unless a_2.B.get() is true and AgentStatus.isActive() holds.
        if (com.flurry.sdk.a_2.B.get() && AgentStatus.isActive()) {
            com.flurry.sdk.g_2 agent = com.flurry.sdk.a_2.k();
            // B is read again; if it is false by now, only a verbose message is logged.
            if (!com.flurry.sdk.a_2.B.get()) {
                SdkLog.log(Log.VERBOSE, "FlurryAgentImpl", "Invalid call to onError. Flurry is not initialized");
            } else {
                long currentTimeMillis = System.currentTimeMillis();
                // Starts from an empty map, so the record carries no extra parameters.
                HashMap errorParams = new HashMap<>();
                if (emptyMap != null) {
                    errorParams.putAll(emptyMap);
                }
                agent.e(new a_2.b(str, currentTimeMillis, str2, th, errorParams));
            }
        }
    }
}
