package app.dao

import app.db.entity.PlayDuration

/**
 * tb_play_duration: the last play position per URL. AppDatabase.getSearchDao() hands out the one
 * PlayDurationDaoImpl.
 */
interface PlayDurationDao {
    // null when nothing is saved for this URL. Both names are in use.
    suspend fun getByUrl(playUrl: String): PlayDuration?

    suspend fun queryByUrl(playUrl: String): PlayDuration?

    // Inserts a new position (id 0), or rewrites the row that already has the id.
    suspend fun insert(playDuration: PlayDuration)
}
