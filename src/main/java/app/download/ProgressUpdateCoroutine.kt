/*
 * Copies an RxHttp Progress into the task and saves it. The percent is the fraction times 100,
 * truncated, so 0.456 gives 45.
 */
package app.download

import app.db.entity.DownloadTask
import rxhttp.wrapper.entity.Progress

internal class ProgressUpdateCoroutine(
    private val task: DownloadTask
) {

    suspend operator fun invoke(progress: Progress) {
        task.progress = (progress.fraction * 100).toInt()
        task.downloadedSize = progress.currentSize
        task.totalSize = progress.totalSize
        task.speedSize = progress.speed
        DownloadManager.saveTask(task)
    }
}
