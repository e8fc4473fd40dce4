/*
 * Forwards straight to Log.println, which writes message under tag at that priority.
 */
package e;

import android.util.Log;

/**
 * The analytics SDK's log call: priority as in android.util.Log.
 */
public final class SdkLog {
    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
