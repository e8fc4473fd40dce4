package app.viewmodel

/**
 * Invoking it publishes appName through the view model's selectedAppName LiveData.
 */
class SelectAppSuspend(private val viewModel: MainViewModel, private val appName: String) {
    suspend operator fun invoke() {
        viewModel.selectedAppName.value = appName
    }
}
