/*
 * Turns a recommendation page into a LoadResult for the view model and, on a refresh with items,
 * selects the first video in the shared app view model.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.base.AppViewModelHolder
import com.ex.videosdk.bean.RecommendListBean
import com.mango.bidding.LoadResult

internal class RecommendListHandler(
    private val isRefresh: Boolean,
    private val model: HomeVideoViewModel,
) : (RecommendListBean) -> Unit {
    override fun invoke(bean: RecommendListBean) {
        if (bean.list.isNotEmpty() && isRefresh) {
            AppViewModelHolder.appViewModel().selectRecommendVideoDetail.value = bean.list[0]
        }
        // Example: a refresh with 0 items gives isEmpty and isFirstEmpty true and hasMore false; a
        // later page with 5 items gives hasMore true; a refresh with items gives hasMore false.
        model.liveDataRecommendList.value =
            LoadResult(
                success = true,
                isRefresh = isRefresh,
                isEmpty = bean.list.isEmpty(),
                hasMore = bean.list.isNotEmpty() && !isRefresh,
                isFirstEmpty = bean.list.isEmpty() && isRefresh,
                listData = bean.list,
            )
    }
}
