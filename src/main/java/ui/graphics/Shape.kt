package ui.graphics

/** The outline of a graphics layer. */
abstract class Shape
