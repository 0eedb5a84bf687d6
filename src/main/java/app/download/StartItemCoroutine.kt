/*
 * Starts the task's download through DownloadManager and suspends until the download finishes.
 */
package app.download

import app.db.entity.DownloadTask

internal class StartItemCoroutine(
    private val task: DownloadTask
) {

    suspend fun run() {
        DownloadManager.startDownload(task)
    }
}
