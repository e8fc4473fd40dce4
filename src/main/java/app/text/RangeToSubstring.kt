/*
 * Turns an inclusive IntRange into the matching substring of input.
 */
package app.text

class RangeToSubstring(private val input: CharSequence) : (IntRange) -> String {
    override fun invoke(range: IntRange) = input.subSequence(range.first, range.last + 1).toString()
}
