/*
 * A single-method interface: get() returns a T each time it is called.
 */
package r7

/** Supplies a value on demand. */
interface Supplier<T> {
    fun get(): T
}
