/*
 * A suspend-callable class whose invoke takes no arguments and has an empty body.
 */
package app.viewmodel

class PrintDirectoryTreeSuspend {
    suspend operator fun invoke() {
    }
}
