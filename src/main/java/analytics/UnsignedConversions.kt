/*
 * Example: -1L becomes 18446744073709551615, about 1.8446744073709552E19, not -1.0.
 */
package analytics

object UnsignedConversions {
    /** Reads the Long as an unsigned 64-bit value. */
    fun toDouble(value: Long): Double = value.toULong().toDouble()
}
