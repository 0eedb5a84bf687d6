/*
 * On success, asks HomeVideoViewModel for the play record of the bean's video, episode and
 * recommend material; errors are dropped. RecommendNewFragment sends it on page selection for
 * items with a positive material id.
 */
package com.ex.videosdk.ui.fragment

import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.zjch.common.network.base.AppException

internal class PlayRecordCallback(
    val fragment: RecommendNewFragment,
    val bean: VideoDetailBean
) : OnApiCallbackListener<String> {
    override fun onSuccess(result: String) {
        (fragment.mViewModel as HomeVideoViewModel).getVideoPlayRecord(
            videoId = bean.video_id.toString(),
            episodeNo = bean.episode_no,
            videoMaterialId = bean.recommend_material_id
        )
    }

    override fun onError(e: AppException) {
    }
}
