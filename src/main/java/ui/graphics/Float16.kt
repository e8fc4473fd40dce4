/*
 * Converts between 32-bit floats and half-precision bit patterns held in a Short. fromFloat
 * rebiases the exponent from 127 to 15 and keeps the top 10 mantissa bits with rounding, and
 * toFloat widens them back. Both work only on raw bits and keep no instance state.
 */
package ui.graphics

class Float16 : Comparable<Float16> {
    companion object {
        /**
         * The results are discarded; these calls only run the conversion during class
         * initialisation.
         */
        init {
            fromFloat(1.0f)
            fromFloat(-1.0f)
        }

        /**
         * 0x3F000000 is the bit pattern of 0.5f.
         */
        val Half = Float.fromBits(0x3F000000)

        fun toFloat(value: Short): Float {
            // Splits the half into its sign (bit 15), 5-bit exponent and 10-bit mantissa.
            val bits = value.toInt() and 65535
            val s = bits and 32768
            val e = (bits ushr 10) and 31
            var m = bits and 1023
            val outE: Int
            var outM: Int
            when (e) {
                0 -> {
                    when (m) {
                        0 -> {
                            outE = 0
                            outM = 0
                        }
                        else -> {
                            // For subnormal halves, adding m to the bits of 0.5f gives 0.5 + m *
                            // 2^-24, so subtracting 0.5 leaves m * 2^-24 exactly; m = 1 gives
                            // 2^-24.
                            val out = Float.fromBits(0x3F000000 + m) - Half
                            return if (s == 0) out else -out
                        }
                    }
                }
                0x1F -> {
                    outE = 255
                    // Exponent 31 maps to float infinity or NaN; a nonzero mantissa also gets bit
                    // 22 set, so it stays a quiet NaN.
                    outM = (m shl 13).let { if (it != 0) it or 0x400000 else it }
                }
                else -> {
                    // Rebias: half exponent 15, the exponent of 1.0, becomes 127.
                    outE = e - 15 + 127
                    outM = m shl 13
                }
            }
            // The sign moves from bit 15 to bit 31 through the 16-bit shift.
            val out = Float.fromBits((s shl 16) or (outE shl 23) or outM)
            return out
        }

        fun fromFloat(value: Float): Short {
            val bits = value.toRawBits()
            // s is true when the sign bit is clear.
            val s = (bits ushr 31) == 0
            var e = (bits ushr 23) and 0xff
            var m = bits and 0x7fffff

            val outE: Int
            var outM: Int
            when (e) {
                0xFF -> {
                    // Float infinity and NaN map to exponent 31; NaN keeps mantissa bit 0x200 so
                    // that it does not turn into infinity.
                    outE = 31
                    outM = if (m != 0) 0x200 else 0
                }
                else -> {
                    e = e - 127 + 15
                    when {
                        // Values too large for a half, such as 65536f (rebiased exponent 31),
                        // become infinity with the sign kept.
                        e >= 0x1F -> {
                            outE = 0x1F
                            outM = 0
                        }
                        e <= 0 -> {
                            outE = 0
                            outM = when {
                                // Magnitudes below 2^-25 become a signed zero.
                                e < -10 -> 0
                                else -> {
                                    // Restores the implicit leading 1, shifts it into subnormal
                                    // position, and rounds on bit 12 before the low 13 bits are
                                    // dropped.
                                    m = m or 0x800000
                                    m = m shr (1 - e)
                                    if ((m and 0x1000) != 0) m += 0x2000
                                    m shr 13
                                }
                            }
                        }
                        else -> {
                            outM = m shr 13
                            // When bit 12, the first dropped bit, is set, the result rounds up;
                            // adding 1 to the combined exponent and mantissa lets a mantissa of
                            // 0x3FF roll over to 0 and raise the exponent to e + 1.
                            if ((m and 0x1000) != 0) {
                                // Rounding up may carry from the mantissa into the exponent bits
                                outE = 0
                                // outE is 0 here because outM already holds the exponent bits at
                                // bit 10 and above.
                                outM = ((e shl 10) or outM) + 1
                            } else {
                                outE = e
                            }
                        }
                    }
                }
            }
            // Sets 0x8000 only when the input's sign bit was set.
            val out = (if (s) 0 else 0x8000) or (outE shl 10) or outM
            return out.toShort()
        }
    }

    override fun compareTo(other: Float16): Int = 0
}
