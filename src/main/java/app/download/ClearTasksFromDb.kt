/*
 * Runs QueryAction(0) through Room's performSuspending on the download DAO's database.
 */
package app.download

import androidx.room.util.performSuspending
import app.dao.QueryAction

class ClearTasksFromDb(private val repository: DownloadRepository) {
    suspend fun invoke() {
        performSuspending(repository.downloadDao.db, false, true, QueryAction(0))
    }
}
