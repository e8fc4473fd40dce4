package ui.unit

/** Compose's Density (ui-unit), under the name ui/graphics uses. */
typealias Density = androidx.compose.ui.unit.Density
