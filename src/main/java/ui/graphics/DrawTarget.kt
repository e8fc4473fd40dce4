/*
 * Declares drawing operations; drawRect is the only member with a body and forwards a Rect's edges
 * to drawLtrb, so implementers get it without writing it.
 */
package ui.graphics

import ui.geometry.Rect

interface DrawTarget {
    fun close()
    /**
     * Callers that omit paddingValues pass 1.
     */
    fun drawPath(path: Path, paddingValues: Int = 1)
    fun drawRect(rect: Rect, paint: Paint) {
        drawLtrb(rect.left, rect.top, rect.right, rect.bottom, paint)
    }

    fun drawLtrb(left: Float, top: Float, right: Float, bottom: Float, paint: Paint)
    fun moveTo(x: Float, y: Float)
    fun restore()
    fun save()
    fun flush()
}
