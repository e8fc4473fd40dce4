package app.viewmodel

/**
 * Invoking it writes the given position into the view model's scrollPosition LiveData.
 */
class ScrollListToTopSuspend(private val viewModel: MainViewModel, private val position: Int) {
    suspend operator fun invoke() {
        viewModel.scrollPosition.value = position
    }
}
