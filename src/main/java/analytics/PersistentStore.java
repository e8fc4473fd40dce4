/*
 * Every call looks up AppContextHolder.context afresh and opens the private "analytics_store"
 * preferences file. The store therefore works as soon as a context is set, with no initialisation
 * call. With no context, getInt and getLong return the caller's default and putLong does nothing.
 */
package analytics;

import android.content.Context;
import android.content.SharedPreferences;

import g9.AppContextHolder;

/**
 * Values kept across runs in the app's shared preferences; before a context is known, reads give
 * the default and writes are dropped.
 */
public final class PersistentStore {
    private static SharedPreferences preferences() {
        Context context = AppContextHolder.context;
        return context == null ? null : context.getSharedPreferences("analytics_store", Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defaultValue) {
        SharedPreferences preferences = preferences();
        return preferences == null ? defaultValue : preferences.getInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        SharedPreferences preferences = preferences();
        return preferences == null ? defaultValue : preferences.getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            // apply updates the in-memory values at once and writes to disk in the background, so
            // a following getLong already sees the new value.
            preferences.edit().putLong(key, value).apply();
        }
    }
}
