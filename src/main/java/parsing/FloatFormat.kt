/*
 * Locale.ROOT keeps '.' as the decimal separator whatever the device locale.
 */
package parsing

import java.util.Locale

object FloatFormat {
    /** The value with one decimal, rounded, e.g. 1.25f gives "1.3". */
    fun format(value: Float): String = String.format(Locale.ROOT, "%.1f", value)
}
