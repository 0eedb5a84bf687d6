/*
 * Room entity that stores a user's playback time per video episode; a unique index allows one row
 * per videoId, episodesNo and userId.
 */
package com.ex.videosdk.dao

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    indices = [
        Index(value = ["videoId", "episodesNo", "userId"], name = "uni_videoId", unique = true)
    ]
)
class VideoInformDaoEntity(var videoId: Long, var userId: String, var currentTime: Long, var episodesNo: Int, var extend: String) {
    /**
     * Zero lets Room assign the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    @Ignore
    constructor() : this(0, "", 0, 0, "")
}
