/*
 * Center packs the bits of 0.5f into both the high and low 32 bits of a Long, the same layout
 * Offset uses for x and y.
 */
package ui.graphics

class TransformOrigin {
    companion object {
        val Center: Long =
            (java.lang.Float.floatToIntBits(0.5f).toLong() shl 32) or (0xffffffffL and java.lang.Float.floatToIntBits(
                0.5f
            )
                .toLong())
    }
}
