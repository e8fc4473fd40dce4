/*
 * Sizes are Longs built by SizePacking: Zero is 0L and Unspecified has NaN in both halves. The
 * getters refuse only that exact Unspecified value, so a size with a single NaN half still reads
 * back. The arithmetic shift in getHeight does no harm, since toInt keeps just the low 32 bits.
 */
package ui.geometry

class Size {
    companion object {
        val Zero: Long = f7.SizePacking.pack(0.0f, 0.0f)
        val Unspecified: Long = f7.SizePacking.pack(java.lang.Float.NaN, java.lang.Float.NaN)

        /**
         * Width sits in the low 32 bits and height in the high 32 bits, the reverse of Offset's x
         * and y order.
         */
        fun getWidth(l: Long): Float {
            check(l != Unspecified) { "Size is unspecified" }
            return java.lang.Float.intBitsToFloat((l and 0xffffffffL).toInt())
        }

        fun getHeight(l: Long): Float {
            check(l != Unspecified) { "Size is unspecified" }
            return java.lang.Float.intBitsToFloat((l shr 32).toInt())
        }
    }
}
