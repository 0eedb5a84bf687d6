/*
 * On success, reports a material click for the bean's recommend_material_id with the given time
 * through HomeVideoViewModel.setMaterialClick; errors are ignored. RecommendNewFragment passes the
 * page's truncated current play time.
 */
package com.ex.videosdk.ui.fragment

import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.zjch.common.network.base.AppException

internal class MaterialClickCallback(
    val fragment: RecommendNewFragment,
    val bean: VideoDetailBean,
    val time: Int
) : OnApiCallbackListener<String> {
    override fun onSuccess(result: String) {
        val viewModel = fragment.mViewModel as HomeVideoViewModel
        viewModel.setMaterialClick(bean.recommend_material_id!!,time)
    }

    override fun onError(e: AppException) {
    }
}
