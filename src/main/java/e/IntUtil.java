package e;

import android.util.Log;

/**
 * The analytics SDK's log call: priority as in android.util.Log (2 = verbose).
 */
public final class IntUtil {
    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
