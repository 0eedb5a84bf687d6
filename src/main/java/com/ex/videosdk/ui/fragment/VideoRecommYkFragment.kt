/*
 * Shows one recommended video in an embedded RecommendVideoPlayer and can switch it to another
 * video without recreating the fragment. The video arrives as a JSON string in the arguments, is
 * parsed in onCreate, and is loaded into the player in onViewCreated, which runs after
 * onCreateView has looked up the player. Autoplay is turned off, so playback starts only from the
 * prepare callback and only while isVisibles is true; onResume and onPause keep that flag current.
 * Player click callbacks close the host activity, open the episode list, or forward a share
 * request to the SDK's callback listener.
 */
package com.ex.videosdk.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.R
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.domain.qce.open.VideoDetailParams
import com.ex.videosdk.domain.qce.open.VideoShareParams
import com.ex.videosdk.ext.util.jsonToBean
import com.ex.videosdk.ui.view.videoplayer.RecommendVideoPlayer
import com.ex.videosdk.ui.view.videoplayer.VideoSDKBasePlayer
import com.mango.bidding.VideoClickCallback
import com.mango.bidding.VideoPlayerCallBack
import com.tencent.rtmp.TXPlayInfoParams

class VideoRecommYkFragment : Fragment() {

    /**
     * Holds the video currently shown. It is replaced by setCurrentVideoDetail, and the
     * episode-list callback reads it when clicked, so that callback follows whichever video is
     * current.
     */
    private var videoDetail: VideoDetailBean? = null
    private var position: Int = 0
    private var videoPlayer: RecommendVideoPlayer? = null
    /**
     * True between onResume and onPause. Both prepare callbacks check it, so a player that
     * finishes preparing while the fragment is not resumed stays paused.
     */
    var isVisibles: Boolean = false
    fun pauseVideo() {
        videoPlayer?.pause()
    }

    fun resumeVideo() {
        videoPlayer?.resume()
    }

    /**
     * Stops the old playback before storing the new TXPlayInfoParams, then re-registers the
     * prepare callback and plays. If the view does not exist yet, videoPlayer is null and the
     * safe-call chain ends early, so only the bean is stored.
     */
    fun setCurrentVideoDetail(selectVideoInfo: VideoDetailBean){
        this.videoDetail = selectVideoInfo
        videoPlayer?.stop()
        // A missing app id falls back to -1; the file id and sign are passed as they are, even
        // when null.
        videoPlayer?.playInfo = TXPlayInfoParams(
            videoDetail?.video_app_id?:-1, videoDetail?.tcplayer_file_id,
            videoDetail?.tcplayer_sign)
        videoDetail?.also {
            videoPlayer?.initVideoInform(it)?.setVideoPlayerCallBack(object :
                VideoPlayerCallBack {
                override fun onPlayInit() {
                }

                // Preparing does not start playback by itself here; the player resumes only if the
                // fragment is currently resumed.
                override fun onPlayPrepare() {
                    if(isVisibles){
                        videoPlayer?.resume()
                    }
                }

                override fun onPlayBegin(drmErrorMsg: String?) {
                }

                override fun onPlayProgress(
                    curPosition: Long,
                    totalPosition: Long,
                    bufferPercent: Long
                ) {
                }

                override fun onPlayPause() {
                }

                override fun onPauseClick() {
                }

                override fun onPlayClick() {
                }

                override fun onPlayLoading() {
                }

                override fun onPlayEvtEnd() {
                }

                override fun onReTry() {
                }
            })?.playWithFileId(videoPlayer?.playInfo!!)
        }
    }

    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments carry the bean as JSON under "videoDetail" and an index under
        // "recommendPosition", which defaults to 0.
        videoDetail = (arguments?.getString("videoDetail") ?: "").jsonToBean(VideoDetailBean::class.java)
        position = arguments?.getInt("recommendPosition", 0)?:0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.evs_fragment_video_recomm, container, false)
        // Kept in a field so the lifecycle methods and setCurrentVideoDetail can reach the player
        // after inflation.
        videoPlayer = view.findViewById(R.id.playerRecommend)
        return  view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops playback once the view is torn down, so the player does not keep running after the
        // fragment's view is gone.
        videoPlayer?.stop()
    }

    override fun onPause() {
        super.onPause()
        isVisibles = false
    }

    override fun onResume() {
        super.onResume()
        isVisibles = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Autoplay is off so that onPlayPrepare, gated by isVisibles, decides when playback
        // actually begins.
        videoPlayer?.setAutoPlayer(false)
        // The "videoDetail" argument must have parsed to a bean, otherwise the !! throws here.
        videoPlayer?.initVideoInform(videoDetail!!)?.setVideoPlayerCallBack(object :
            VideoPlayerCallBack {
            override fun onPlayInit() {
            }

            override fun onPlayPrepare() {
                if(isVisibles){
                    videoPlayer?.resume()
                }
            }

            override fun onPlayBegin(drmErrorMsg: String?) {
            }

            override fun onPlayProgress(
                curPosition: Long,
                totalPosition: Long,
                bufferPercent: Long
            ) {
            }

            override fun onPlayPause() {
            }

            override fun onPauseClick() {
            }

            override fun onPlayClick() {
            }

            override fun onPlayLoading() {
            }

            override fun onPlayEvtEnd() {
            }

            override fun onReTry() {
            }

        })?.setClickCallBack(object : VideoClickCallback {

            override fun onBackClick() {
                // Close the hosting screen with an empty OK result
                activity?.apply {
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                }
            }

            override fun onCloseClick() {
            }

            override fun onMoreClick() {
            }

            override fun onRefreshClick() {
            }

            override fun onCollectClick(videoInfo: VideoDetailBean) {
            }

            override fun onVideoClick(videoInfo: VideoDetailBean) {
            }

            override fun onEpisodeListClick(videoInfo: VideoDetailBean) {
                // Pauses first so this player does not keep playing while the list opens; the
                // episode number is 0 when last_episode_no is null.
                videoPlayer?.pause()
                BCVideoSDK.instance.jumpVideoDetailList(
                    this@VideoRecommYkFragment,
                    VideoDetailParams(videoDetail!!.video_id,videoDetail?.last_episode_no?:0))                }

            override fun onShareClick(videoInfo: VideoDetailBean) {
                // Goes through only when the host has set a callback listener; the params come
                // from the clicked bean, not from videoDetail.
                BCVideoSDK.instance.videoCallbackListener?.onShare(  requireActivity(),VideoShareParams(videoInfo.video_id,videoInfo.episode_no.toInt()))
            }

        })
        // Requests playback right away; because autoplay is off, it actually starts in
        // onPlayPrepare once the fragment is resumed.
        videoPlayer?.playWithFileId(TXPlayInfoParams(
            videoDetail?.video_app_id?:-1,
            videoDetail?.tcplayer_file_id,
            videoDetail?.tcplayer_sign
        ))
    }

}
