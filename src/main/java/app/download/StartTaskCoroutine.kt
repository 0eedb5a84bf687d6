/*
 * Hands the task to DownloadManager.startDownload and suspends until that download finishes.
 */
package app.download

import app.db.entity.DownloadTask

internal class StartTaskCoroutine(
    private val task: DownloadTask
) {

    suspend fun run() {
        DownloadManager.startDownload(task)
    }
}
