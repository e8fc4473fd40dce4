/*
 * Holds mutable minimum sizes, a size and layout bounds, which start out unbounded.
 */
package constraints

import androidx.compose.ui.unit.IntSize

abstract class Constraints {
    var minWidth = 0
    var minHeight = 0
    var size = IntSize(0, 0)
    var bounds = Unbounded
}
