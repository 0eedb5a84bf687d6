/*
 * Applies a like or collect reply to the view model by setting isLike from the bean and
 * incrementing the matching change counter.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.bean.SetLikeOrCollectBean

internal class LikeCollectUpdater(
    private val actionType: String,
    private val model: HomeVideoViewModel,
) : (SetLikeOrCollectBean) -> Unit {
    override fun invoke(bean: SetLikeOrCollectBean) {
        // Any action type other than "1", "4" or "2" leaves the view model untouched.
        when (actionType) {
            "1",
            "4",
            -> {
                model.isLike = bean.is_like == 1
                // A missing counter value counts as 0, so null becomes 1 and 3 becomes 4.
                model.liveDataSetLikeChangeEvent.value =
                    (model.liveDataSetLikeChangeEvent.value ?: 0) + 1
            }

            "2" -> {
                model.isLike = bean.is_favorites == 1
                model.liveDataSetCollectChangeEvent.value =
                    (model.liveDataSetCollectChangeEvent.value ?: 0) + 1
            }
        }
    }
}
