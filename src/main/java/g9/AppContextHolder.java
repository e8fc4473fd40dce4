/*
 * A volatile static, null until something assigns it, readable from any thread.
 */
package g9;

import android.content.Context;

/**
 * The application context, once the analytics agent has been given one.
 */
public final class AppContextHolder {
    public static volatile Context context;
}
