/*
 * Runs ClearTasksFromDb on the view model's repository and suspends until it returns.
 */
package app.download

internal class CollectTasksCoroutine(
    private val viewModel: DownloadViewModel
) {

    suspend fun run() {
        app.download.ClearTasksFromDb(viewModel.repository).invoke()
    }
}
