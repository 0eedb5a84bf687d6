// Stand-in for the SDK maker's list result R8 merged into com.mango.bidding (not served): one page of a
// list request as the view models post it, readable under the names the screens use.
package com.mango.bidding

import com.ex.videosdk.bean.VideoDetailBean

class LoadResult(
    isSuccess: Boolean = false,
    isRefresh: Boolean = false,
    isEnd: Boolean = false,
    isNoMoreData: Boolean = false,
    showEmpty: Boolean = false,
    listData: List<Any?>? = null,
    data: List<Any?>? = null,
    errorMessage: String = "",
    success: Boolean? = null,
    isEmpty: Boolean? = null,
    hasMore: Boolean? = null,
    isFirstEmpty: Boolean? = null,
) {
    val isSuccess: Boolean = success ?: isSuccess
    val isRefresh: Boolean = isRefresh
    /** The page came back empty: there is nothing more to load. */
    val isEnd: Boolean = isEnd || (isEmpty == true && !isRefresh)
    val isNoMoreData: Boolean = hasMore ?: isNoMoreData
    /** A first page that is empty: the screen shows its empty state. */
    val showEmpty: Boolean = isFirstEmpty ?: showEmpty
    val listData: List<Any?> = listData ?: data ?: emptyList()
    val errorMessage: String = errorMessage

    val success get() = isSuccess
    val refresh get() = isRefresh
    val isFirstPage get() = isRefresh
    val loadMore get() = !isRefresh
    val isLoadMore get() = !isRefresh
    val noMoreData get() = isEnd
    val isEmpty get() = showEmpty
    val message get() = errorMessage
    val errMsg get() = errorMessage

    /** The items that are videos, for the video screens. */
    val list: List<VideoDetailBean> get() = listData.filterIsInstance<VideoDetailBean>()
    val data: List<VideoDetailBean> get() = list
}
