/*
 * Function object that forwards each invoke to the wrapped callback.
 */
package app.ui

class UnitCallbackInvoker(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() = callback()
}
