/*
 * A public no-op string callback; its argument is discarded.
 */
package app.ui

object MainIgnoreStringCallback : Function1<String, Unit> {
    override fun invoke(ad: String) {
    }
}
