/*
 * Finds the earliest position at or after index where any delimiter matches, and returns that
 * position with the delimiter's length. At each position the delimiters are tried in list order,
 * so when several match there, the first one listed wins.
 */
package app.text

class DelimiterSearcher(private val delimiters: List<String>, private val ignoreCase: Boolean) : (CharSequence, Int) -> Pair<Int, Int>? {
    override fun invoke(input: CharSequence, index: Int): Pair<Int, Int>? {
        // A single delimiter compared case-sensitively needs no per-position loop, so a plain
        // indexOf gives the same result.
        if (!ignoreCase && delimiters.size == 1) {
            val delimiter = delimiters.single()
            val startIndex = input.indexOf(delimiter, startIndex = index, ignoreCase = false)

            if (startIndex < 0) {
                return null
            }

            return startIndex to delimiter.length
        }

        val charsCount = input.length
        val startIndex = index.coerceAtLeast(0)

        if (input is String) {
            // The range includes charsCount so that an empty delimiter can still match at the very
            // end of the input.
            for (i in startIndex..charsCount) {
                for (element in delimiters) {
                    val delimiter = element

                    if (delimiter.regionMatchesImpl(0, input, i, delimiter.length, ignoreCase)) {
                        return i to delimiter.length
                    }
                }
            }
        } else {
            for (i in startIndex..charsCount) {
                for (element in delimiters) {
                    val delimiter = element

                    if (delimiter.regionMatches(0, input, i, delimiter.length, ignoreCase)) {
                        return i to delimiter.length
                    }
                }
            }
        }

        return null
    }
}
