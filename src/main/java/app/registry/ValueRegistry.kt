/*
 * current always returns this entry itself. instance is one shared registry built around a new
 * Any().
 */
package app.registry

/** Holds the current value; current() gives the registry entry in force. */
class ValueRegistry(private val value: Any) {
    fun current(): ValueRegistry = this

    fun value(): Any = value

    companion object {
        val instance = ValueRegistry(Any())
    }
}
