package ui.unit

/** Compose's plain Density of the given density and font scale. */
fun SimpleDensity(density: Float, fontScale: Float): Density = androidx.compose.ui.unit.Density(density, fontScale)
