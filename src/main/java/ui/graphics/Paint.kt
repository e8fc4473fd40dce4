package ui.graphics

/** A paint for draw targets. */
interface UnderlineVisibilityObserver {
    fun applyStrokeStyle()
}
