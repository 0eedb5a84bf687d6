package com.ex.videosdk.ui.fragment

import com.ex.videosdk.ui.view.videoplayer.VideoSDKBasePlayer
import com.mango.bidding.VideoClickCallback

/**
 * 设置播放器点击回调 (the player's clickCallBack), returning the player for chaining.
 */
internal fun <P : VideoSDKBasePlayer<*, *, *>> P.setClickCallBack(callback: VideoClickCallback): P {
    clickCallBack = callback
    return this
}
