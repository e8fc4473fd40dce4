/*
 * A single factory method; the state comes back untyped, as Any.
 */
package app.resolver

/** Creates the state a resolver starts from. */
interface StateAccessor {
    fun createState(): Any
}
