/*
 * Shared Boolean callback whose invoke ignores the value it is given.
 */
package app.dialog

class ToggleCallback : (Boolean) -> Unit {
    companion object {
        @JvmField val instance = ToggleCallback()
    }

    override fun invoke(p1: Boolean) {
    }
}
