/*
 * Static pass-throughs grouped by API level. The outer method and Api23 delegate to
 * AppOpsManagerCompat. Api29 calls the platform AppOpsManager and Context directly, so its methods
 * must only be reached on API 29 or later.
 */
package appops;

import android.app.AppOpsManager;
import android.content.Context;

import androidx.core.app.AppOpsManagerCompat;

/**
 * App-op calls by API level: androidx.core's AppOpsManagerCompat and, from API 29, the platform's AppOpsManager.
 */
public final class AppOpsHelper {
    public static int noteProxyOpNoThrow(Context context, String op, String proxiedPackageName) {
        // Returns an AppOpsManager mode such as MODE_ALLOWED or MODE_IGNORED. The NoThrow form
        // reports a denied op as a mode instead of throwing SecurityException.
        return AppOpsManagerCompat.noteProxyOpNoThrow(context, op, proxiedPackageName);
    }

    public static final class Api23 {
        public static String permissionToOp(String permission) {
            return AppOpsManagerCompat.permissionToOp(permission);
        }
    }

    public static final class Api29 {
        public static AppOpsManager getAppOpsManager(Context context) {
            // getSystemService may return null when the service is unavailable.
            return context.getSystemService(AppOpsManager.class);
        }

        public static int checkOpNoThrow(AppOpsManager manager, String op, int uid, String packageName) {
            return manager.checkOpNoThrow(op, uid, packageName);
        }

        public static String getOpPackageName(Context context) {
            return context.getOpPackageName();
        }
    }
}
