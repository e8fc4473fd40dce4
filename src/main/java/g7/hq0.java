package g7;

/**
 * A cache sized at construction.
 */
public final class hq0 {
    public final int capacity;

    public hq0(int capacity) {
        this.capacity = capacity;
    }
}
