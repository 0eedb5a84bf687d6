/*
 * Stores and reads back the saved play position of each URL in tb_play_duration. getByUrl reads
 * one row on a read-only connection outside a transaction, and queryByUrl only delegates to it.
 * insert writes through an upsert adapter inside a write transaction, so the same call adds a new
 * row or replaces an existing one.
 */
package app.dao

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.db.entity.PlayDuration
import com.norletor.video.shorts.room.dao.PlayDurationInsertAdapter
import com.norletor.video.shorts.room.dao.PlayDurationUpdateAdapter

/**
 * Generated-style implementation of [PlayDurationDao].
 */
class PlayDurationDaoImpl(@JvmField val database: RoomDatabase) : PlayDurationDao {
    /**
     * Room's upsert tries the insert adapter first. On a unique-key conflict it runs the update
     * adapter for the same entity instead.
     */
    @JvmField
    val upsertAdapter: EntityUpsertAdapter<PlayDuration> =
        EntityUpsertAdapter(PlayDurationInsertAdapter(), PlayDurationUpdateAdapter())

    override suspend fun getByUrl(playUrl: String): PlayDuration? =
        performSuspending(database, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM tb_play_duration WHERE playUrl = ?")
            // The query has no LIMIT. When several rows share a playUrl, only the first row
            // stepped is read.
            try {
                _stmt.bindText(1, playUrl)
                if (_stmt.step()) {
                    PlayDuration(
                        _stmt.getLong(getColumnIndexOrThrow(_stmt, "id")).toInt(),
                        _stmt.getText(getColumnIndexOrThrow(_stmt, "playUrl")),
                        _stmt.getLong(getColumnIndexOrThrow(_stmt, "playDuration")),
                    )
                } else {
                    // A URL that was never saved gives null.
                    null
                }
            } finally {
                _stmt.close()
            }
        }

    /**
     * This is only a second name and adds no logic of its own.
     */
    override suspend fun queryByUrl(playUrl: String): PlayDuration? = getByUrl(playUrl)

    override suspend fun insert(playDuration: PlayDuration) {
        // Runs on a writable connection inside a transaction, the same as the other writes.
        performSuspending(database, false, true) { _connection ->
            upsertAdapter.upsert(_connection, playDuration)
        }
    }
}
