package app.download

import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.core.LambdaDispatcher
import app.dao.RoomDaos
import app.dao.RoomStatement
import app.db.entity.DownloadTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import java.io.File

class DownloadRepository(val downloadDao: RoomDaos) {
    /**
     * Both flows watch tb_download_task and emit again whenever that table changes.
     */
    @Suppress("UNCHECKED_CAST")
    val allTasks = createFlow(downloadDao.db, false, arrayOf("tb_download_task"), LambdaDispatcher(28)) as Flow<List<DownloadTask>>

    @Suppress("UNCHECKED_CAST")
    val filteredTasks = createFlow(downloadDao.db, false, arrayOf("tb_download_task"), LambdaDispatcher(29)) as Flow<List<DownloadTask>>

    suspend fun storeTask(task: DownloadTask) {
        withContext(Dispatchers.IO) {
            performSuspending(downloadDao.db, false, true, RoomStatement(downloadDao, task, 0))
        }
    }

    // Removes the task row, then its downloaded file
    suspend fun deleteTaskFile(task: DownloadTask)
    {
        withContext(Dispatchers.IO) {
            // The row goes first. A failed file delete is only logged, so the row stays deleted
            // even if the file remains.
            performSuspending(downloadDao.db, false, true, RoomStatement(downloadDao, task, 2))
            try {
                val file = File(task.localPath)
                // A missing file is not treated as an error.
                if (file.exists()) {
                    file.delete()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Read-only and outside a transaction; unlike storeTask, it does not switch to IO.
     */
    suspend fun invoke(id: String) =
        performSuspending(downloadDao.db, true, false, androidx.room.support.e_2(id, 2))

    // The names the callers use: insertTask stores a new task, getTaskByKey reads the stored
    // task back by its fileId (null when there is none), deleteTask removes a task and its file.
    suspend fun insertTask(task: DownloadTask) = storeTask(task)

    suspend fun getTaskByKey(fileId: String) = invoke(fileId) as DownloadTask?

    suspend fun deleteTask(task: DownloadTask) = deleteTaskFile(task)
}
