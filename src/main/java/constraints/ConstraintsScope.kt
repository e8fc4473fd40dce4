package constraints

import androidx.compose.ui.unit.Density

/**
 * Scope with Compose Density, for converting between dp, sp and pixels.
 */
interface ConstraintsScope : Density
