/*
 * Wraps one page of video entries, empty by default.
 */
package com.ex.videosdk.bean.video

data class VideoListPageBean(val list:MutableList<VideoListBean> =ArrayList())
