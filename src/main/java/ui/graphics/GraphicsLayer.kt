package ui.graphics

import androidx.compose.ui.unit.Density

class GraphicsLayer : Density {
    /**
     * The layer starts from Density(1.0f, 1.0f) until a caller replaces it.
     */
    var baseDensity: Density = Density(1.0f, 1.0f)
    override val density: Float get() = baseDensity.density
    override val fontScale: Float get() = baseDensity.fontScale

    var scaleX = 1.0f
    var scaleY = 1.0f
    var alpha = 1.0f
    var cameraDistance = 8.0f
    var transformOrigin = TransformOrigin.Center
    var shape: Shape = Shapes.RectangleShape
}
