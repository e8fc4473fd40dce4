/*
 * Provides a single rectangle Shape object whose toString returns its name.
 */
package ui.graphics

class Shapes {
    object RectangleShape : Shape() {
        override fun toString(): String {
            return "RectangleShape"
        }
    }
}
