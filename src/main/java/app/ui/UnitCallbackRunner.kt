/*
 * Delegates each invoke directly to the wrapped no-argument callback.
 */
package app.ui

class UnitCallbackRunner(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() = callback()
}
