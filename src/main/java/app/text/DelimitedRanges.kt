/*
 * Splits input lazily into the ranges that lie between delimiter matches. The iterator asks
 * getNextMatch for the next match from nextSearchIndex. Each match closes the current range and
 * moves its start past the delimiter. When no match is found or limit is reached, the rest of the
 * text becomes the last range. hasNext and next share a cached state, so each range is computed
 * once.
 */
package app.text

class DelimitedRanges(val input: CharSequence, val startIndex: Int, val limit: Int, val getNextMatch: (CharSequence, Int) -> Pair<Int, Int>?) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> {
        return object : Iterator<IntRange> {
            var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
            var nextItem: IntRange? = null
            var currentStartIndex: Int = startIndex.coerceIn(0, input.length)
            var nextSearchIndex: Int = currentStartIndex
            var counter: Int = 0

            private fun computeNext() {
                if (nextSearchIndex < 0) {
                    nextState = 0

                    nextItem = null
                    return
                }

                // With limit 2, the first call searches, and the second sees counter at 2 and
                // returns the remainder, so at most limit ranges are produced.
                if (limit > 0 && ++counter >= limit || nextSearchIndex > input.length) {
                    nextItem = currentStartIndex..input.lastIndex
                    nextSearchIndex = -1
                } else {
                    val match = getNextMatch(input, nextSearchIndex)

                    if (match == null) {
                        nextItem = currentStartIndex..input.lastIndex
                        nextSearchIndex = -1
                    } else {
                        val (index, length) = match
                        nextItem = currentStartIndex until index
                        currentStartIndex = index + length
                        // An empty match would be found again at the same spot, so the search
                        // moves one character ahead while the next range still starts at the
                        // match.
                        nextSearchIndex = currentStartIndex + if (length == 0) 1 else 0
                    }
                }

                nextState = 1
            }

            override fun hasNext(): Boolean {
                if (nextState == -1)
                    computeNext()
                return nextState == 1
            }

            override fun next(): IntRange {
                if (nextState == -1)
                    computeNext()
                if (nextState == 0)
                    throw NoSuchElementException()
                val result = nextItem as IntRange
                nextItem = null
                nextState = -1
                return result
            }
        }
    }
}
