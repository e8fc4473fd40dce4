/*
 * An immutable rectangle of float edges with value equality. toString prints each edge with one
 * decimal through FloatFormat, so Zero prints "Rect.fromLTRB(0.0, 0.0, 0.0, 0.0)", and two rects
 * whose edges differ only past the first decimal print the same while equals tells them apart.
 */
package ui.geometry

import parsing.FloatFormat

class Rect(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float
) {
    companion object {
        val Zero = Rect(0.0f, 0.0f, 0.0f, 0.0f)
    }

    override fun toString(): String {
        return "Rect.fromLTRB(${FloatFormat.format(left)}, ${FloatFormat.format(top)}, ${FloatFormat.format(right)}, ${FloatFormat.format(bottom)})"
    }

    /**
     * Float.compareTo counts NaN as equal to NaN and -0.0 as different from 0.0, unlike ==.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Rect) return false
        if (left.compareTo(other.left) != 0) return false
        if (top.compareTo(other.top) != 0) return false
        if (right.compareTo(other.right) != 0) return false
        return bottom.compareTo(other.bottom) == 0
    }

    /**
     * Float.hashCode works from the float bits, so it agrees with the compareTo-based equals.
     */
    override fun hashCode(): Int {
        // Combines the four edge hashes with multiplier 31 in left, top, right, bottom order, so
        // rects with swapped edges usually hash differently.
        var result = left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        return result
    }
}
