/*
 * Holds ViewModel state: the current video detail as LiveData, EventLiveData signals for play end,
 * empty clicks and collecting, plus plain mutable flags.
 */
package com.ex.videosdk.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.bean.VideoDetailBean
import com.zjch.common.livedata.EventLiveData

class EventViewModel : BaseViewModel() {
    val currentVideoDetailInfo = MutableLiveData<VideoDetailBean>()
    val recommendVideoIsPlayEnd = EventLiveData<Boolean>()
    /**
     * Being a set, adding the same string twice keeps one entry.
     */
    var recommendVideoIsPlayEndMap = mutableSetOf<String>()
    val detailVideoIsPlayEnd = EventLiveData<Boolean>()
    var chasingEmptyClick = EventLiveData<Boolean>()
    val videoDetailCollect = EventLiveData<Boolean>()
    var unionAdvInitSuccess = false
    var advInitFlag: Int = 0
}
