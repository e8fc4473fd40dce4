/*
 * A single operation, applyStrokeStyle, that each paint implements.
 */
package ui.graphics

/** A paint for draw targets. */
interface Paint {
    fun applyStrokeStyle()
}
