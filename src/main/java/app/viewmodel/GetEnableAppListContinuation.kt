/*
 * Returns whatever the repository's getEnableAppList yields, suspending until it completes.
 */
package app.viewmodel

internal class GetEnableAppListContinuation(private val viewModel: MessagesRecoverViewModel) {

    suspend operator fun invoke() = viewModel.repository.getEnableAppList()
}
