/*
 * Exposes a private insertion-ordered map only as an iterable of its entries.
 */
package app.model.tree

class ConfigEntries : Iterable<Map.Entry<Any, Any>> {
    private val entries = LinkedHashMap<Any, Any>()

    override fun iterator(): Iterator<Map.Entry<Any, Any>> {
        return entries.iterator()
    }
}
