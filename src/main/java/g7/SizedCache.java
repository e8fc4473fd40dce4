/*
 * Only records capacity, fixed at construction and stored as given without a range check.
 */
package g7;

/**
 * A cache sized at construction.
 */
public final class SizedCache {
    public final int capacity;

    public SizedCache(int capacity) {
        this.capacity = capacity;
    }
}
