/*
 * Plain int equality, e.g. isSame(2, 2) is true and isSame(2, 3) is false.
 */
package s;

/**
 * Compares two enum values held as their ordinal numbers.
 */
public final class DialogTypes {
    public static boolean isSame(int first, int second) {
        return first == second;
    }
}
