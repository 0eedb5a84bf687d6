package com.ex.videosdk.bean.motivation

/**
 * 激励任务: a rewarded-ad task the server opened for an episode ("-1" for the whole series).
 */
data class CreateTaskBean(
    val task_id: String = "",
    val video_id: Int = 0,
    val episode_no: String = "",
)

/**
 * 激励任务结果: state 1 once the ad network's reward reached the server and the episode is unlocked,
 * 0 while it has not.
 */
data class CheckTaskBean(
    val task_id: String = "",
    val state: Int = 0,
    val video_id: Int = 0,
    val episode_no: String = "",
)
