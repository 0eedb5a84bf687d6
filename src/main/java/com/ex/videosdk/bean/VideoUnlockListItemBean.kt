package com.ex.videosdk.bean

/**
 * 解锁记录: one unlocked episode ("-1" for the whole series).
 */
data class VideoUnlockListItemBean(
    val video_id: Int = 0,
    val video_title: String = "",
    val episode_no: String = "",
    val unlock_type: Int = 0,
    val unlock_time: String = "",
)
