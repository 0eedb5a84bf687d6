package com.ex.videosdk.bean

/**
 * 集数/分页选项: an episode cell (episodeNo, its pager position and lock status) or a page tab
 * ("1-30" with its pageIndex). title, vpPosition, isLock and type are the names the dialogs read.
 */
data class EpisodeTypeBean(
    var episodeNo: String = "",
    var pageIndex: Int = 0,
    var viewPagerPosition: Int = -1,
    var status: Int = 0,
    var isSelect: Boolean = false,
) {
    val title: String get() = episodeNo
    val vpPosition: Int get() = viewPagerPosition
    val type: Int get() = pageIndex
    var isLock: Int
        get() = status
        set(value) {
            status = value
        }
}
