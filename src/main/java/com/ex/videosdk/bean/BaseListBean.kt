package com.ex.videosdk.bean

/**
 * 列表数据基类; BaseVideoBean is one drama as the lists show it (cover, title, episode counts).
 */
open class BaseListBean {
    data class BaseVideoBean(
        val video_id: Int = 0,
        val video_title: String = "",
        val logo_img: String = "",
        val video_total: Int = 0,
        val last_episode_no: Int = 0,
        val introduce: String = "",
        val is_favorites: Int = 0,
    )
}
