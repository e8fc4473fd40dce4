/*
 * Iterates from start toward end by step, returning end as the last value and then reporting no
 * more.
 */
package ranges

import java.util.NoSuchElementException

class IntRangeIterator(
    start: Int,
    val end: Int,
    val step: Int,
) : IntIterator() {
    var hasRemaining: Boolean = if (step > 0) start <= end else start >= end
    var next = if (hasRemaining) start else end

    override fun nextInt(): Int {
        val value = next
        // Reaching end clears hasRemaining, so that end is returned exactly once.
        if (value == end) {
            if (!hasRemaining) throw NoSuchElementException()
            hasRemaining = false
        } else {
            next += step
        }
        return value
    }

    override fun hasNext() = hasRemaining
}
