package com.ex.videosdk.domain.qce.open

/**
 * 剧集播放页入参: the drama and the episode to open (0 = the one the server says was last watched).
 */
class VideoDetailParams(videoId: Int = 0, lastEpisodeNo: Int = 0) {
    var video_id: Int = videoId
    var last_episode_no: Int = lastEpisodeNo
}

/** 播放开始回调参数 (videoType 1 = recommend feed, 2 = episode list). */
data class VideoStartParams(
    val videoType: Int,
    val videoId: Int,
    val videoTitle: String,
    val materialId: Int?,
    val episodeNo: String,
    val isLock: Int,
    val isAdv: Boolean = false,
)

/** 播放结束回调参数 */
data class VideoEndParams(
    val videoType: Int,
    val videoId: Int?,
    val videoTitle: String?,
    val materialId: Int?,
    val episodeNo: String?,
    val isLock: Int?,
)

/** 分享回调参数 */
data class VideoShareParams(val videoId: Int, val episodeNo: Int)
