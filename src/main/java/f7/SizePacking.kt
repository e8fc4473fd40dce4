/*
 * Packs two floats' raw bits into one Long; the mask stops a negative width's sign extension from
 * overwriting the height, e.g. pack(1f, 2f) = 0x400000003F800000.
 */
package f7

object SizePacking {
    /** Packs a size: width bits in the low 32 bits, height bits in the high 32 bits. */
    @JvmStatic
    fun pack(width: Float, height: Float): Long =
        (height.toRawBits().toLong() shl 32) or (width.toRawBits().toLong() and 0xffffffffL)
}
