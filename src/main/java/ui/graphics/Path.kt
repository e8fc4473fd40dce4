package ui.graphics

/** A path that a draw target can draw. */
interface Path
