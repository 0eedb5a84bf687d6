package app.download

import app.db.entity.DownloadTask
import app.net.ApiConfig

internal class ResumeTaskCoroutine(
    private val task: DownloadTask,
    private val viewModel: DownloadViewModel
) {

    suspend fun run() {
        // A running task (status 2) is cancelled and stored with status 3 before it is deleted
        if (task.status == 2) {
            ApiConfig.cancel(task.url)
            // Dropping it from pendingTasks stops resumeAll from cancelling and saving it again
            // after deletion.
            DownloadManager.pendingTasks.remove(task)
            task.status = 3
            DownloadManager.saveTask(task)
        }
        viewModel.repository.deleteTask(task)
    }
}
