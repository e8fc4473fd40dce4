/*
 * defaultSpace keeps 3 in the high 32 bits of model and 0 in the low 32. Every ColorSpace has
 * components from 0 to 1, and toString gives e.g. "sRGB IEC61966-2.1 (id=0)".
 */
package ui.colorspace

/** The color spaces that packed colors can name; the default is sRGB (id 0, an RGB model of 3 components). */
object ColorSpaceCatalog {
    val defaultSpace = ColorSpace("sRGB IEC61966-2.1", 3L shl 32, 0, true)
}

class ColorSpace(val name: String, val model: Long, val id: Int, val isSrgb: Boolean) {
    val minValue = 0.0f
    val maxValue = 1.0f

    override fun toString(): String = "$name (id=$id)"
}
