/*
 * key is a single Any instance, so it compares equal only to itself.
 */
package app.resolver

object ResolverKeys {
    /** The key under which a resolver's state is kept. */
    val key = Any()
}
