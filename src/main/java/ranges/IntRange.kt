// IntProgression's constructor is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ranges

class IntRange(
    start: Int,
    endInclusive: Int
) : IntProgression(start, endInclusive, 1) {

    /**
     * All empty ranges are equal to each other, whatever their endpoints.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is IntRange) {
            isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last
        } else false
    }

    fun contains(i: Int): Boolean {
        return i in first..last
    }

    override fun hashCode(): Int {
        // Empty ranges hash to -1, which keeps the hash consistent with equals.
        return if (isEmpty()) -1 else 31 * first + last
    }

    override fun isEmpty(): Boolean = first > last

    override fun toString(): String = "$first..$last"

    companion object {
        /**
         * Its first value is greater than its last, so isEmpty is true.
         */
        val EMPTY = IntRange(1, 0)
    }
}
