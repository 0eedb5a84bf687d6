package app.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import app.db.entity.DownloadTask

/**
 * tb_download_task, as DownloadRepository uses it: the database for its flows and transactions
 * (queries in LambdaDispatcher 28/29 and QueryAction 0), and the three adapters RoomStatement runs.
 */
interface RoomDaos {
    val db: RoomDatabase

    // INSERT OR IGNORE: a second task with the same fileId is skipped.
    val insertAdapter: EntityInsertAdapter<DownloadTask>

    val updateAdapter: EntityDeleteOrUpdateAdapter<DownloadTask>

    val deleteAdapter: EntityDeleteOrUpdateAdapter<DownloadTask>
}
