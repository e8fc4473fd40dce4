/*
 * A no-op callback for integer values; the argument is discarded.
 */
package app.ui

internal object IgnoreIntCallback : Function1<Int, Unit> {
    override fun invoke(value: Int): Unit {
    }
}
