package constraints

import androidx.compose.ui.unit.Constraints

/**
 * Compose constraints with zero minimums and Int.MAX_VALUE maximums in both axes.
 */
val Unbounded = Constraints(0, Int.MAX_VALUE, 0, Int.MAX_VALUE)
