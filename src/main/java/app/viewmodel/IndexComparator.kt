/*
 * Orders strings by their position in the order list, and unlisted strings sort first at index -1.
 */
package app.viewmodel

internal class IndexComparator<T>(private val order: List<String>) : Comparator<String> {
    override fun compare(o1: String, o2: String): Int {
        val index1 = order.indexOf(o1)
        val index2 = order.indexOf(o2)
        return index1.compareTo(index2)
    }
}
