/*
 * Implements RoomDaos over the given database with one insert, one update and one delete adapter
 * for DownloadTask rows, each made once per instance.
 */
package dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import app.dao.RoomDaos
import app.db.entity.DownloadTask
import com.norletor.video.shorts.room.dao.DownloadDeleteAdapter
import com.norletor.video.shorts.room.dao.DownloadInsertAdapter
import com.norletor.video.shorts.room.dao.DownloadUpdateAdapter

/**
 * Generated-style implementation of [RoomDaos].
 */
class RoomDaos_Impl(override val db: RoomDatabase) : RoomDaos {
    override val insertAdapter: EntityInsertAdapter<DownloadTask> = DownloadInsertAdapter()

    /**
     * Update and delete adapters share one type, so the concrete class alone decides which
     * statement runs.
     */
    override val updateAdapter: EntityDeleteOrUpdateAdapter<DownloadTask> = DownloadUpdateAdapter()

    override val deleteAdapter: EntityDeleteOrUpdateAdapter<DownloadTask> = DownloadDeleteAdapter()
}
