package com.ex.videosdk.service.listener.open

import android.app.Activity
import android.view.View
import com.ex.videosdk.domain.qce.open.VideoEndParams
import com.ex.videosdk.domain.qce.open.VideoShareParams
import com.ex.videosdk.domain.qce.open.VideoStartParams
import com.ex.videosdk.service.listener.OnCallbackListener

/**
 * 应用回调: asked to set the SDK up (initApplication) when a screen opens before the host did.
 */
interface OnApplicationListener {
    fun initApplication(callback: OnCallbackListener<Boolean>)
}

/** 首页生命周期回调 */
interface OnHomeLifecycleListener {
    fun onDestroy()
}

/** 播放页生命周期回调 */
interface OnVideoDetailListLifecycleListener {
    fun onDestroy()
}

/**
 * 视频回调: playback and user actions. onCollectChangeEvent returns true when the host shows its own
 * message for it.
 */
interface OnVideoCallbackListener {
    fun onStart(params: VideoStartParams) {}
    fun onEnd(params: VideoEndParams) {}
    fun onPlayProgress(videoType: Int, current: Long, total: Long, playable: Long) {}
    fun onShare(activity: Activity, params: VideoShareParams) {}
    fun onLikeChangeEvent(isLike: Boolean) {}
    fun onCollectChangeEvent(isCollect: Boolean): Boolean = false
}

/**
 * 自定义广告: the ads are the host's. Without a view the slot stays empty; a rewarded video reports its
 * end (with its eCPM) or its failure through the callback.
 */
interface OnCustomAdvListener {
    fun getNativeAdvView(activity: Activity, isRecommend: Boolean): View? = null
    fun getBannerAdvView(activity: Activity): View? = null
    fun showRewardVideoAdv(activity: Activity, taskId: String, adPlatform: Int, callback: RewardVideoAdvCallback)

    interface RewardVideoAdvCallback {
        fun onAdvComplete(ecpm: Int)
        fun onAdvFail(message: String)
    }
}

/**
 * 激励视频回调 (BCVideoSDK.startRewardVideo): the ad started, the server confirmed the reward and
 * unlocked the episode, or an error.
 */
interface OnRewardVideoAdvListener {
    fun onAdvShow() {}
    fun onReward(videoId: Int, episodeNo: String, extra: String) {}
    fun onError(code: Int, message: String) {}
}
