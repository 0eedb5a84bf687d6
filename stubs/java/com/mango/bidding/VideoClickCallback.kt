// Stand-in for the SDK player's click callback R8 merged into com.mango.bidding (not served): the taps
// on a player's controls. Every method is optional.
package com.mango.bidding

import com.ex.videosdk.bean.VideoDetailBean

interface VideoClickCallback {
    fun onBackClick() {}
    fun onCloseClick() {}
    fun onMoreClick() {}
    fun onRefreshClick() {}
    fun onFastGoClick() {}
    fun onAutoClick() {}
    fun onPaymentClick() {}
    fun onLikeClick(videoInfo: VideoDetailBean) {}
    fun onCollectClick(videoInfo: VideoDetailBean) {}
    fun onViewAllClick(videoInfo: VideoDetailBean) {}
    fun onShareClick(videoInfo: VideoDetailBean) {}
    fun onVideoClick(videoInfo: VideoDetailBean) {}
    fun onEpisodeListClick(videoInfo: VideoDetailBean) {}
}

/** Pages that receive their bean from a pager adapter. */
interface SmartFragmentDataInit {
    fun initSmartFragmentData(bean: VideoDetailBean)
}

interface SmartFragmentCallback : SmartFragmentDataInit
