package com.ex.videosdk.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.bean.VideoDetailBean

/**
 * 单个视频页ViewModel: the video a page shows.
 */
class VideoViewModel : BaseViewModel() {
    val videoDetail = MutableLiveData<VideoDetailBean>()
}
