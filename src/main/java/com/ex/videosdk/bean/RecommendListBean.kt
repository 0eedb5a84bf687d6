package com.ex.videosdk.bean

/**
 * 推荐列表: one page of the recommend feed.
 */
data class RecommendListBean(
    val list: List<VideoDetailBean> = ArrayList(),
)
