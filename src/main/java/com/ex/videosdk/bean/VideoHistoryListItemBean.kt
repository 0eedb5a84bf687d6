/*
 * Read-only record whose video_total is an Int, unlike the String in DetailList.
 */
package com.ex.videosdk.bean

data class VideoHistoryListItemBean(
    val video_id: Int = 0,
    val video_title: String = "",
    val logo_img: String = "",
    val video_total: Int = 0,
    val episode_no: String = "",
    val last_play_time: String = ""
)
