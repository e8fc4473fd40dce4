/*
 * Any int is accepted: nameOf(3) gives "flush mode 3".
 */
package g7;

/**
 * Names of the flush modes, used as the reason of a flush frame.
 */
public final class FlushModes {
    public static String nameOf(int mode) {
        return "flush mode " + mode;
    }
}
