/*
 * Calls DownloadManager.resumeAll, then deletes each listed task's row and file; a null list
 * deletes nothing.
 */
package app.download

class DeleteAllTasks(private val viewModel: DownloadViewModel) {
    suspend fun invoke() {
        DownloadManager.resumeAll()
        val list = viewModel.downloadedList.value
        if (list != null) {
            for (task in list) {
                viewModel.repository.deleteTaskFile(task)
            }
        }
    }
}
