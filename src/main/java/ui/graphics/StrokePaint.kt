/*
 * Wraps an anti-aliased Android Paint and switches it to stroke style on request.
 */
package ui.graphics

import android.graphics.Paint

class StrokePaint : ui.graphics.Paint {
    var paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun applyStrokeStyle() {
        paint.style = Paint.Style.STROKE
    }
}
