/*
 * Serves MediaDao over tb_media through Room's connection API. Each list query is a LiveData from
 * the invalidation tracker that reruns a QueryAction body, picked by number, on a connection the
 * tracker supplies after tb_media changes. The two lookups run through performSuspending on a
 * read-only connection outside a transaction and bind fileId as a parameter. Inserts, updates and
 * deletes pass this DAO and the entity to an EntityAction (kinds 1, 0 and 2) that
 * performSuspending runs on a writable connection inside a transaction, so a failing write leaves
 * the table unchanged. update and delete are further names for the same two writes.
 */
package app.dao

import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.db.entity.MediaFile
import com.norletor.video.shorts.room.dao.MediaDeleteAdapter
import com.norletor.video.shorts.room.dao.MediaInsertAdapter
import com.norletor.video.shorts.room.dao.MediaUpdateAdapter

/**
 * Generated-style implementation of [MediaDao]. The list queries are the bodies in QueryAction
 * (1 local, 2 history, 3 bookmarks, 4 ten latest), the writes go through EntityAction.
 */
@Suppress("UNCHECKED_CAST")
class MediaDaoImpl(@JvmField val database: RoomDatabase) : MediaDao {
    @JvmField
    val inserter: EntityInsertAdapter<MediaFile> = MediaInsertAdapter()

    /**
     * Used for updates; the kind of adapter matches a row by its key.
     */
    @JvmField
    val updateAdapter: EntityDeleteOrUpdateAdapter<MediaFile> = MediaUpdateAdapter()

    /**
     * Used for deletes, which also match a row by its key.
     */
    @JvmField
    val deleteAdapter: EntityDeleteOrUpdateAdapter<MediaFile> = MediaDeleteAdapter()

    /**
     * The false argument means the query body runs outside a transaction. The cast is unchecked
     * because QueryAction returns Any, so a wrong kind number would only fail where an element is
     * read.
     */
    override fun getAllLocalMedia(): LiveData<List<MediaFile>> =
        database.invalidationTracker.createLiveData(arrayOf("tb_media"), false) { _connection ->
            QueryAction(1).invoke(_connection) as List<MediaFile>
        }

    /**
     * Kind 2 is the history body.
     */
    override fun getAllHistories(): LiveData<List<MediaFile>> =
        database.invalidationTracker.createLiveData(arrayOf("tb_media"), false) { _connection ->
            QueryAction(2).invoke(_connection) as List<MediaFile>
        }

    /**
     * Kind 3 is the bookmark body.
     */
    override fun getAllCollect(): LiveData<List<MediaFile>> =
        database.invalidationTracker.createLiveData(arrayOf("tb_media"), false) { _connection ->
            QueryAction(3).invoke(_connection) as List<MediaFile>
        }

    /**
     * Kind 4 is the ten latest history rows.
     */
    override fun get10Histories(): LiveData<List<MediaFile>> =
        database.invalidationTracker.createLiveData(arrayOf("tb_media"), false) { _connection ->
            QueryAction(4).invoke(_connection) as List<MediaFile>
        }

    /**
     * With LIMIT 1 and no ORDER BY, a fileId that several rows share yields one of them in no set
     * order.
     */
    override suspend fun findByFileId(fileId: String): MediaFile? =
        performSuspending(database, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM tb_media WHERE fileId = ? LIMIT 1")
            try {
                _stmt.bindText(1, fileId)
                // step() is false when no row matched, which gives null; otherwise readMedia maps
                // the current row by column name.
                if (_stmt.step()) readMedia(_stmt) else null
            } finally {
                // The finally block closes the statement even when the mapping throws, for example
                // when getColumnIndexOrThrow finds no such column.
                _stmt.close()
            }
        }

    override suspend fun isFileCollected(fileId: String): Boolean? =
        performSuspending(database, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT isCollect FROM tb_media WHERE fileId = ? LIMIT 1")
            try {
                _stmt.bindText(1, fileId)
                // A missing row and a NULL isCollect both give null. Any nonzero value counts as
                // collected, so a stored 2 gives true.
                if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0).toInt() != 0 else null
            } finally {
                _stmt.close()
            }
        }

    override suspend fun insertMedia(media: MediaFile) {
        // Kind 1 is the insert. The arguments false and true ask for a writable connection inside
        // a transaction.
        performSuspending(database, false, true, EntityAction(this, media, 1))
    }

    override suspend fun updateMedia(media: MediaFile) {
        // Kind 0 is the update.
        performSuspending(database, false, true, EntityAction(this, media, 0))
    }

    override suspend fun deleteMedia(media: MediaFile) {
        // Kind 2 is the delete.
        performSuspending(database, false, true, EntityAction(this, media, 2))
    }

    /**
     * Both aliases return the underlying write's Unit.
     */
    override suspend fun update(media: MediaFile) = updateMedia(media)

    override suspend fun delete(media: MediaFile) = deleteMedia(media)

    // Same column mapping as the list queries in QueryAction.
    private fun readMedia(_stmt: SQLiteStatement): MediaFile = MediaFile(
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "id")).toInt(),
        _stmt.getText(getColumnIndexOrThrow(_stmt, "file_name")),
        _stmt.getText(getColumnIndexOrThrow(_stmt, "file_path")),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "playTime")),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "isCollect")).toInt() != 0,
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "collectTime")),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "isLocal")).toInt() != 0,
        _stmt.getText(getColumnIndexOrThrow(_stmt, "fileId")),
        _stmt.getText(getColumnIndexOrThrow(_stmt, "playLink")),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "createTime")),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "size")),
    )
}
