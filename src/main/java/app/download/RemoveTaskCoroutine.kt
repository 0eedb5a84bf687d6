/*
 * Deletes the given task through the view model's repository, suspending until the call returns.
 */
package app.download

import app.db.entity.DownloadTask

internal class RemoveTaskCoroutine(
    private val viewModel: DownloadViewModel,
    private val task: DownloadTask
) {

    suspend fun run() {
        viewModel.repository.deleteTask(task)
    }
}
