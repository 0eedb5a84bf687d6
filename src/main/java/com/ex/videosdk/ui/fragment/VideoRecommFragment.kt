/*
 * Holds one feed video, rebuilt from JSON arguments, and plays it in the playRecommend view with
 * autoplay off. resumeVideo and pauseVideo set isVisibles, and onPlayPrepare starts playback only
 * while that flag is set. Player clicks open the episode list, send favorite or like requests
 * through the view model, or hand a share to the SDK listener. The view model's change events then
 * update the bean and the player icons on the page whose video matches. End of playback is posted
 * to the shared event view model.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.base.AppViewModelHolder
import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.EvsFragmentVideoRecomBinding
import com.ex.videosdk.domain.qce.open.VideoDetailParams
import com.ex.videosdk.domain.qce.open.VideoShareParams
import com.ex.videosdk.ext.util.jsonToBean
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.mango.bidding.VideoClickCallback
import com.mango.bidding.VideoPlayerCallBack
import com.tencent.rtmp.TXPlayInfoParams
import com.zjch.common.util.toJson

/**
 * 推荐页单个视频: one page of the recommend feed. It plays only while it is the page shown
 * (resumeVideo/pauseVideo from RecommendNewFragment); at the end of the video the feed opens the
 * episode list.
 */
class VideoRecommFragment : BaseFragment<EvsFragmentVideoRecomBinding, HomeVideoViewModel>(), VideoPlayerCallBack {
    var videoDetail: VideoDetailBean? = null
    var position: Int = 0

    /** True while this is the page being watched. */
    private var isVisibles = false

    /** Playback position in seconds (0 before the view exists). */
    val currentTime: Float
        get() = if (checkViewBindingIsInit()) viewBinding.playRecommend.getCurrentTime() else 0f

    companion object {
        @JvmStatic
        fun newInstance(position: Int, bean: VideoDetailBean): VideoRecommFragment = VideoRecommFragment().apply {
            // The bean goes into the Bundle as a JSON string under the keys that onCreate reads
            // back.
            arguments = bundleOf("recommendPosition" to position, "videoDetail" to bean.toJson())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, videoDetail stays null and initView plays nothing.
        videoDetail = arguments?.getString("videoDetail")?.jsonToBean(VideoDetailBean::class.java)
        position = arguments?.getInt("recommendPosition", 0) ?: 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The prepared stream waits for onPlayPrepare, so a page that is loaded but not shown
        // stays paused until resumeVideo.
        viewBinding.playRecommend.setAutoPlayer(false)
        viewBinding.playRecommend.clickCallBack = object : VideoClickCallback {
            override fun onViewAllClick(videoInfo: VideoDetailBean) = openEpisodes(videoInfo)
            override fun onEpisodeListClick(videoInfo: VideoDetailBean) = openEpisodes(videoInfo)
            // A collect sends an empty episode and "2", while a like sends the episode number and
            // "1".
            override fun onCollectClick(videoInfo: VideoDetailBean) =
                mViewModel.setVideoSetFavorites(videoInfo.video_id.toString(), "", "2")
            override fun onLikeClick(videoInfo: VideoDetailBean) =
                mViewModel.setVideoSetFavorites(videoInfo.video_id.toString(), videoInfo.episode_no, "1")
            override fun onShareClick(videoInfo: VideoDetailBean) {
                BCVideoSDK.instance.videoCallbackListener?.onShare(
                    requireActivity(), VideoShareParams(videoInfo.video_id, videoInfo.episode_no.toIntOrNull() ?: 0))
            }
        }
        videoDetail?.let { play(it) }
    }

    private fun play(bean: VideoDetailBean) {
        // A null video_app_id is passed as -1.
        viewBinding.playRecommend.initVideoInform(bean).setVideoPlayerCallBack(this)
            .playWithFileId(TXPlayInfoParams(bean.video_app_id ?: -1, bean.tcplayer_file_id, bean.tcplayer_sign))
    }

    private fun openEpisodes(bean: VideoDetailBean) {
        // Pausing also clears isVisibles, so a late onPlayPrepare does not resume playback behind
        // the episode list.
        pauseVideo()
        BCVideoSDK.instance.jumpVideoDetailList(this, VideoDetailParams(bean.video_id, bean.last_episode_no), true)
    }

    override fun createObserver() {
        mViewModel.liveDataSetCollectChangeEvent.observe(viewLifecycleOwner) {
            // The event carries no data, so the view model's last request is compared with this
            // page's video. A collect must match the video id only, while a like must also match
            // the episode.
            if (mViewModel.likeVideoId == videoDetail?.video_id) {
                videoDetail?.is_favorites = if (mViewModel.isLike) 1 else 0
                viewBinding.playRecommend.setCollect(mViewModel.isLike)
            }
        }
        mViewModel.liveDataSetLikeChangeEvent.observe(viewLifecycleOwner) {
            if (mViewModel.likeVideoId == videoDetail?.video_id && mViewModel.likeEpisodeNo == videoDetail?.episode_no) {
                videoDetail?.is_like = if (mViewModel.isLike) 1 else 0
                viewBinding.playRecommend.setLike(mViewModel.isLike)
            }
        }
    }

    /** Shows another video on this page (the episode picked elsewhere). */
    fun setCurrentVideoDetail(bean: VideoDetailBean) {
        videoDetail = bean
        // Before the view exists only the field changes, and initView later plays the new bean.
        if (!checkViewBindingIsInit()) return
        // The current stream is stopped before the new file id is played.
        viewBinding.playRecommend.stop()
        play(bean)
    }

    fun pauseVideo() {
        isVisibles = false
        if (checkViewBindingIsInit()) viewBinding.playRecommend.pause()
    }

    fun resumeVideo() {
        isVisibles = true
        if (checkViewBindingIsInit()) viewBinding.playRecommend.resume()
    }

    override fun onPlayPrepare() {
        if (isVisibles) viewBinding.playRecommend.resume()
    }

    override fun onPlayEvtEnd() {
        AppViewModelHolder.eventViewModel().recommendVideoIsPlayEnd.value = true
    }

    override fun onPause() {
        super.onPause()
        // isVisibles is left as it is, so playback stays paused until something resumes it.
        if (checkViewBindingIsInit()) viewBinding.playRecommend.pause()
    }

    override fun onDestroyView() {
        // Playback stops before the view is torn down.
        if (checkViewBindingIsInit()) viewBinding.playRecommend.stop()
        super.onDestroyView()
    }

    /**
     * No lazy loading and no loading indicator on this page.
     */
    override fun lazyLoadData() {}
    override fun isNavigation(): Boolean = false
    override fun showLoading(message: String) {}
    override fun dismissLoading() {}
}
