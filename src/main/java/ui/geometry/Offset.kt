/*
 * Packs two floats into one Long, with x in the high 32 bits and y in the low 32 bits, and gives
 * constants for zero, infinite and unspecified offsets.
 */
package ui.geometry

import androidx.compose.ui.util.packFloats

class Offset {
    companion object {
        val Zero: Long = packFloats(0.0f, 0.0f)
        val Infinite: Long = packFloats(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
        val Unspecified: Long = packFloats(java.lang.Float.NaN, java.lang.Float.NaN)

        fun getX(l: Long): Float {
            // The check compares whole Longs, so it rejects only the exact packed bits of
            // Unspecified.
            check(l != Unspecified) { "Offset is unspecified" }
            return java.lang.Float.intBitsToFloat((l shr 32).toInt())
        }

        fun getY(l: Long): Float {
            check(l != Unspecified) { "Offset is unspecified" }
            // Masking keeps the low 32 bits, so packFloats(1f, 2f) yields 2f here.
            return java.lang.Float.intBitsToFloat((l and 0xffffffffL).toInt())
        }
    }
}
