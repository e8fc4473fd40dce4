/*
 * A single getter for a value that is already available.
 */
package inject;

/**
 * Gives access to an available value.
 */
public interface ValueHolder<T> {
    T get();
}
