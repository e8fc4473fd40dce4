/*
 * Emits a scroll-to-top event each time the activity resume hook runs.
 */
package app.viewmodel

fun MainViewModel.onActivityResume() {
    scrollToTopEvent.setValue(Unit)
}
