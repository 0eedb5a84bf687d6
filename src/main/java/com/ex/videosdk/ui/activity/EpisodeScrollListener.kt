/*
 * Picks which episode page-number tab to highlight from how far the episode list has scrolled,
 * counting each page as 30 items.
 */
package com.ex.videosdk.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 剧集列表滚动监听器，用于：
 * 根据当前最后一个可见项的位置（每页 30 项）自动切换对应的分页号
 */
internal class EpisodeScrollListener(
    private val activity: VideoDetailListNewActivity
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // PageNum 分页逻辑
        val pageCount: Int = activity.adapterEpisodePageNum.items.size
        // 第几个可见Item
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val visibleItem: Int = layoutManager.findLastVisibleItemPosition() + 1
        // Each page whose 30-item boundary is reached triggers a selection, in ascending order, so
        // the last call wins. For example, last visible position 64 gives 65, which passes 30 and
        // 60 but not 90, so index 1 ends up selected.
        for (layoutPosition in 1..pageCount) {
            if (visibleItem >= (layoutPosition * 30)) {
                activity.selectPageNumRec(layoutPosition - 1)
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
    }
}
