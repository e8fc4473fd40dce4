/*
 * Orders pairs by their Int first element alone and ignores the second elements.
 */
package app.guide

class IntPairComparator<T> : Comparator<Pair<Int, T>> {
    override fun compare(a: Pair<Int, T>, b: Pair<Int, T>): Int {
        return compareValues(a.first, b.first)
    }
}
