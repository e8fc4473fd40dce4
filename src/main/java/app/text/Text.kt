/*
 * Text helpers: a blank check, a region comparison with optional case folding, and a literal
 * replace-all.
 */
package app.text

/**
 * An empty sequence counts as blank, and so does one made only of whitespace.
 */
fun CharSequence.isBlank(): Boolean = length == 0 || all { it.isWhitespace() }

fun String.regionMatchesImpl(
    thisOffset: Int,
    other: String,
    otherOffset: Int,
    length: Int,
    ignoreCase: Boolean,
): Boolean {
    if (!ignoreCase)
        return regionMatches(thisOffset, other, otherOffset, length)

    return this.regionMatches(thisOffset, other, otherOffset, length, ignoreCase = true)
}

/**
 * Replaces non-overlapping matches from left to right; for example, "aaa" with "aa" replaced by
 * "b" gives "ba".
 */
fun String.replace(oldValue: String, newValue: String): String {
    var _oldVal = oldValue.toString()
    var tailIndex = 0
    tailIndex = indexOf(_oldVal, tailIndex, ignoreCase = false)
    if (tailIndex < 0) {
        return toString()
    }
    val oldValueLength = _oldVal.length
    // This keeps an empty oldValue moving forward one character at a time, so "ab" with an empty
    // oldValue and "-" gives "-a-b-".
    val capacity = if (oldValueLength >= 1) oldValueLength else 1
    val newLength = length - oldValueLength + newValue.length
    if (newLength < 0) throw OutOfMemoryError()
    val tail = StringBuilder(newLength)
    var startIndex = 0
    do {
        tail.append(this, startIndex, tailIndex).append(newValue)
        startIndex = tailIndex + oldValueLength
        // After an empty match at the end of the string, another search would find the same spot
        // again.
        if (tailIndex >= length) break // last match was at the end of the string
        tailIndex = indexOf(_oldVal, tailIndex + capacity, ignoreCase = false).let { if (it < 0) -1 else it }
    } while (tailIndex > 0)
    return tail.append(this, startIndex, length).toString()
}
