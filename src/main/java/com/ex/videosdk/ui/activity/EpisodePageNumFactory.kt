package com.ex.videosdk.ui.activity

import com.ex.videosdk.ui.adapter.dialog.AdapterEpisodePageNum

/** 剧集分页列表 Adapter 工厂 */
internal val EpisodePageNumFactory: () -> AdapterEpisodePageNum = {
    AdapterEpisodePageNum(ArrayList())
}
