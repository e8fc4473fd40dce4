/*
 * current() and value() both return this same object, and instance is one shared object.
 */
package m7

/** A flag source: current() gives the current source, value() its value. */
class FlagSource {
    fun current(): FlagSource = this

    fun value(): Any = this

    companion object {
        @JvmField
        val instance = FlagSource()
    }
}
