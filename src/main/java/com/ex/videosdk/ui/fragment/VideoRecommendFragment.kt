/*
 * Plays one recommended video inside a BaseFragment-managed view binding. The host must pass the
 * bean through initSmartFragmentData before initView runs, because recommendData is lateinit and
 * initView reads it at once. Autoplay is on and there is no visibility gate. Playback is paused in
 * onPause, and onResume does not restart it.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle

import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.EvsFragmentVideoRecomBinding
import com.ex.videosdk.ui.viewmodel.VideoViewModel
import com.mango.bidding.SmartFragmentDataInit
import com.tencent.rtmp.TXPlayInfoParams

class VideoRecommendFragment: BaseFragment<EvsFragmentVideoRecomBinding,VideoViewModel>(),
    SmartFragmentDataInit {
    lateinit var  recommendData: VideoDetailBean

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // A missing app id becomes -1, and the file id and sign are passed through unchanged.
        viewBinding.playRecommend.initVideoInform(recommendData).setAutoPlayer(true).playWithFileId(
            TXPlayInfoParams(recommendData.video_app_id?:-1, recommendData.tcplayer_file_id ,recommendData.tcplayer_sign))
    }

    override fun createObserver() {
    }

    override fun isNavigation(): Boolean = false
    override fun showLoading(message: String) {}
    override fun dismissLoading() {}
    override fun lazyLoadData() {
    }

    override fun onPause() {
        super.onPause()
        viewBinding.playRecommend.pause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Only stores the bean; it has an effect only if a later initView reads it.
     */
    override fun initSmartFragmentData(bean: VideoDetailBean) {
        recommendData = bean
    }

}
