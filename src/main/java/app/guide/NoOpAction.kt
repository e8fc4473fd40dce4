/*
 * A singleton function object taking no arguments that does nothing when invoked.
 */
package app.guide

object NoOpAction : () -> Unit {

    override fun invoke() {
        // No-op implementation
    }
}
