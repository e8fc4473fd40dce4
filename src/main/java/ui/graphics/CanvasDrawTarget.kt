/*
 * Implements DrawTarget with a public canvas field that none of its own methods reads or writes;
 * the inherited drawRect forwards to drawLtrb and so throws as well.
 */
package ui.graphics

import android.graphics.Canvas

// Every call on this target fails with a NullPointerException.
class CanvasDrawTarget : DrawTarget {
    /**
     * Starts null, and setCanvas never assigns it, so only direct writes to the field change it.
     */
    @JvmField
    var canvas: Canvas? = null

    fun setCanvas(canvas: Canvas) {
        throw NullPointerException()
    }

    override fun drawPath(path: Path, paddingValues: Int) {
        throw NullPointerException()
    }

    override fun close() {
        throw NullPointerException()
    }

    override fun drawLtrb(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
        throw NullPointerException()
    }

    override fun moveTo(x: Float, y: Float) {
        throw NullPointerException()
    }

    override fun restore() {
        throw NullPointerException()
    }

    override fun save() {
        throw NullPointerException()
    }

    override fun flush() {
        throw NullPointerException()
    }
}
