/*
 * Runs RoomStatement with code 1 for the task; the repository uses 0 to store and 2 to delete.
 */
package app.download

import androidx.room.util.performSuspending
import app.dao.RoomStatement
import app.db.entity.DownloadTask

class UpdateTaskInDb(private val repository: DownloadRepository, private val task: DownloadTask) {
    suspend fun invoke() {
        performSuspending(repository.downloadDao.db, false, true, RoomStatement(repository.downloadDao, task, 1))
    }
}
