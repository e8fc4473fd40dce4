/*
 * True when both are null or a.equals(b); a null a never calls equals.
 */
package compat;

import androidx.core.util.ObjectsCompat;

/**
 * Null-safe object comparison (androidx.core's ObjectsCompat).
 */
public final class ObjectsHelper {
    public static boolean equals(Object a, Object b) {
        return ObjectsCompat.equals(a, b);
    }
}
