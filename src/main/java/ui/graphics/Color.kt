/*
 * Builds colors as packed Longs and decodes their channels. The low 6 bits select the layout: 0
 * means four 8-bit channels in the top 32 bits, and any other value means half-float fields at
 * bits 48, 32 and 16, a 10-bit field at bit 6 and a color space id below it. Transparent is built
 * from ColorSpaceCatalog.defaultSpace during companion initialisation.
 */
package ui.graphics

import androidx.compose.ui.platform.j_2
import ui.colorspace.ColorSpaceCatalog
import analytics.UnsignedConversions

class Color {
    companion object {
        val Transparent: Long
        val Blue: Long
        val Red: Long

        init {
            // Only Red and Blue keep their results; the other calls run once at companion
            // initialisation and their values are dropped.
            j_2.a(0xFF000000)
            j_2.a(0xFF444444)
            j_2.a(0xFF888888)
            j_2.a(0xFFCCCCCC)
            j_2.a(0xFFFFFFFF)
            Red = j_2.a(0xFFFF0000)
            j_2.a(0xFF00FF00)
            Blue = j_2.a(0xFF0000FF)
            j_2.a(0xFFFFFF00)
            j_2.a(0xFF00FFFF)
            j_2.a(0xFFFF00FF)

            val colorSpace = ColorSpaceCatalog.defaultSpace
            Transparent = run {
                val minAlpha = colorSpace.minValue
                // Throws IllegalArgumentException if the space's range excludes 0, because every
                // component here is 0.
                require(0.0f <= colorSpace.maxValue && minAlpha <= 0.0f) {
                    "red = " + 0.0f + ", green = " + 0.0f + ", blue = " + 0.0f + ", alpha = " + 0.0f +
                        " outside the range for " + colorSpace
                }
                // 0.5f.toInt() truncates to 0, so every byte is 0 and the sRGB result is 0L; its
                // low 6 bits of 0 mark the 8-bit layout.
                if (colorSpace.isSrgb) {
                    (((0.5f.toInt() shl 24) or
                        (0.5f.toInt() shl 16) or
                        (0.5f.toInt() shl 8) or
                        0.5f.toInt()).toLong() and 0xffffffffL) shl 32
                } else {
                    val s = colorSpace.model
                    // The high 32 bits of model must equal 3; otherwise companion initialisation
                    // fails.
                    require((s shr 32).toInt() == 3) { "Color only works with ColorSpaces with 3 components" }
                    val n = colorSpace.id
                    // An id of -1 is rejected. The id is then masked into the low 6 bits, and the
                    // 10-bit field gets (0 * 1023 + 0.5) truncated, which is 0.
                    require(n != -1) { "Unknown color space, please use a color space in ColorSpaces" }
                    ((Float16.fromFloat(0.0f).toLong() and 0xffffL) shl 48) or
                        ((Float16.fromFloat(0.0f).toLong() and 0xffffL) shl 32) or
                        ((Float16.fromFloat(0.0f).toLong() and 0xffffL) shl 16) or
                        (((kotlin.math.max(0.0f, kotlin.math.min(0.0f, 1.0f)) * 1023.0f + 0.5f).toInt().toLong() and 0x3ffL) shl 6) or
                        (n.toLong() and 0x3fL)
                }
            }
        }

        fun getRed(l: Long): Float {
            // Tests the low 6 bits; 0 selects the 8-bit layout, and the top byte is taken by
            // shifting 56 and masking with 255.
            return if ((l and 63) == 0L) {
                UnsignedConversions.toDouble(l ushr 56 and 255).toFloat() / 255.0f
            } else {
                // In the other layout this reads the 10-bit field at bits 6 to 15 and divides by
                // 1023.
                UnsignedConversions.toDouble(l ushr 6 and 1023).toFloat() / 1023.0f
            }
        }

        fun getAlpha(l: Long): Float {
            return if ((l and 63) == 0L) {
                // In the 8-bit layout alpha is bits 32 to 39; otherwise it is the half-float at
                // bits 16 to 31.
                UnsignedConversions.toDouble(l ushr 32 and 255).toFloat() / 255.0f
            } else {
                Float16.toFloat((l ushr 16 and 65535).toShort())
            }
        }

        fun getBlue(l: Long): Float {
            return if ((l and 63) == 0L) {
                // In the 8-bit layout blue is bits 40 to 47; otherwise it is the half-float at
                // bits 32 to 47.
                UnsignedConversions.toDouble(l ushr 40 and 255).toFloat() / 255.0f
            } else {
                Float16.toFloat((l ushr 32 and 65535).toShort())
            }
        }

        fun getGreen(l: Long): Float {
            return if ((l and 63) == 0L) {
                // In the 8-bit layout green is bits 48 to 55; otherwise it is the half-float at
                // bits 48 to 63.
                UnsignedConversions.toDouble(l ushr 48 and 255).toFloat() / 255.0f
            } else {
                Float16.toFloat((l ushr 48 and 65535).toShort())
            }
        }
    }
}
