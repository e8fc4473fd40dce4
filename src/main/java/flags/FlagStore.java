/*
 * One volatile static reference, so readers see each whole replacement without locking.
 */
package flags;

/**
 * The flag values in force; replaced as a whole when flags change.
 */
public final class FlagStore {
    public static volatile FlagValues current = new FlagValues(new Object());
}
