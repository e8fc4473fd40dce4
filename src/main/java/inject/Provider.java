/*
 * Defines only the callback through which a later value arrives, wrapped in a ValueHolder to be
 * read with get().
 */
package inject;

/**
 * A value of type T that may only become available later.
 */
public interface Provider<T> {
    /** Called with the value's holder once the value is available. */
    interface TaskCallback {
        void deliver(ValueHolder holder);
    }
}
