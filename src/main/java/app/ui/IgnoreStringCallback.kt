/*
 * A no-op callback for string values; the argument is discarded.
 */
package app.ui

internal object IgnoreStringCallback : Function1<String, Unit> {
    override fun invoke(ad: String): Unit {
    }
}
