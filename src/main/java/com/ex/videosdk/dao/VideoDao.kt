/*
 * Reads saved playback rows through Room by passing a hand-built raw SQL query to doFind from
 * BaseDao.
 */
package com.ex.videosdk.dao

import androidx.room.Dao
import androidx.sqlite.db.SimpleSQLiteQuery

@Dao
abstract class VideoDao : BaseDao<VideoInformDaoEntity>() {

    /**
     * Arguments are bound in placeholder order: videoId, episodesNo, then userId; the newest id
     * comes first.
     */
    fun findByVideoIdAndEpisodeNo(userId: String, videoId: Long, episodesNo: Int): VideoInformDaoEntity {
        return doFind(
            SimpleSQLiteQuery(
                "select * from VideoInformDaoEntity where videoId = ? and episodesNo = ? and userId = ? order by id DESC",
                arrayOf(videoId,episodesNo,userId)
            )
        )
    }

}
