/*
 * Holds app-wide SDK state as observable fields: the login token, the SDK config, the selected
 * videos, a status counter and a local record of unlocked episodes. loginSDK fetches the token.
 * initAppObserver reacts to each config value by registering the player licence, then runs the
 * caller's success callback once the licence is ready. Several methods read and write state
 * through AppViewModelHolder.getAppViewModel() rather than this, so they act on the shared holder
 * instance.
 */
package com.ex.videosdk.ui.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.base.AppViewModelHolder
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.bean.SDKConfigMedium
import com.ex.videosdk.bean.TokenBean
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.ex.videosdk.ui.PageParamCons
import com.mango.bidding.apiService
import com.mango.bidding.request
import com.tencent.rtmp.TXLiveBase
import com.zjch.common.livedata.EventLiveData

class AppViewModel : BaseViewModel() {
    /**
     * Set by loginSDK from the login response before its success callback runs.
     */
    var token: EventLiveData<String> = EventLiveData()

    // sdk配置
    var config: EventLiveData<SDKConfig> = EventLiveData()

    var userType:EventLiveData<Int> = EventLiveData()

    var homeHeadHeight: EventLiveData<Int> = EventLiveData()

    val selectVideoDetail: EventLiveData<VideoDetailBean> = EventLiveData()

    var episodeNoNum: EventLiveData<Int> = EventLiveData()

    val selectRecommendVideoDetail: EventLiveData<VideoDetailBean> = EventLiveData()

    var homeCurrentFragment: PageParamCons.HomeTab = PageParamCons.HomeTab.Recommend
    /**
     * Becomes true only after LicenceListener receives a successful licence result; once it is
     * set, initAppObserver skips licence setup.
     */
    var isTxVideoInit: Boolean = false

    val videoIsStop:EventLiveData<Int> = EventLiveData()

    /**
     * Keyed first by video id, then by episode number as a string; an inner key of "-1" marks
     * every episode of that video as unlocked.
     */
    val unlockedVideoMap:MutableMap<Int,MutableMap<String,Int>> = mutableMapOf()

    var videoStatusChangeEvent: EventLiveData<Int> = EventLiveData()

    /**
     * Works as an event counter: null becomes 1, and each later call adds one, for example 3 to 4,
     * so observers see a new value every time.
     */
    fun changeVideoStatus() {
        if (AppViewModelHolder.getAppViewModel().videoStatusChangeEvent.value == null) {
            AppViewModelHolder.getAppViewModel().videoStatusChangeEvent.value = 1
        }
        else{
            AppViewModelHolder.getAppViewModel().videoStatusChangeEvent.value = AppViewModelHolder.getAppViewModel().videoStatusChangeEvent.value!!+1
        }
    }

    /**
     * 校验单集是否已解锁
     */
    fun checkEpisodeLocalIsUnLock(userType:Int,videoId:Int,episodeNo:String):Boolean{
        // Only user type 0 checks the local map; any other type counts as unlocked. With {12:
        // {"3": ...}}, episode "3" of video 12 returns true and "4" returns false, while {12:
        // {"-1": ...}} returns true for any episode.
        when(userType){
            0 -> {
                if (AppViewModelHolder.getAppViewModel().unlockedVideoMap.containsKey(videoId) && AppViewModelHolder.getAppViewModel().unlockedVideoMap[videoId]!!.containsKey(episodeNo)){
                    return true
                }
                if (AppViewModelHolder.getAppViewModel().unlockedVideoMap.containsKey(videoId) && AppViewModelHolder.getAppViewModel().unlockedVideoMap[videoId]!!.containsKey("-1")){
                    return true
                }
                return false
            }
            else -> {
                return true
            }
        }
    }
    /**
     * 初始化观察者
     */
    fun initAppObserver(
        viewLifecycleOwner: LifecycleOwner,
        context: Context,
        success: () -> Unit
    ) {
        config.observe(viewLifecycleOwner, Observer {
            if ((token.value?.length ?: 0) > 0 && (config.value?.motivation_ad_type?.isNotEmpty() == true)) {
                val adTypeMap = mutableMapOf<Int, SDKConfigMedium>()
                if (config.value!!.mediums != null) {
                    for (item in config.value!!.mediums!!) {
                        adTypeMap[item.ad_platform] = item
                    }
                }
            }

            // If the licence is already loaded, success runs at once; otherwise the licence from
            // the emitted config is registered and success waits for LicenceListener.
            if (isTxVideoInit) {
                success.invoke()
            } else {
                TXLiveBase.getInstance()
                    .setLicence(
                        BCVideoSDK.instance.application,
                        it.license_url, it.license_key
                    )
            }
            val licenseUrl = it.license_url
            val licenseKey = it.license_key
            // The listener is registered on every config emission, and that listener retries the
            // network time request that follows until it succeeds.
            TXLiveBase.setListener(LicenceListener(this@AppViewModel, success, context))
            TXLiveBase.updateNetworkTime()
        })
    }

    /**
     * 解析sdk配置
     */
    fun initConfig(sdKConfig: SDKConfig) {
        // Fills the config's mediumAdPlatformMap keyed by ad_platform. If two mediums share a
        // platform the later one wins, and a null list leaves the map unchanged.
        if (sdKConfig.mediums != null) {
            for (item in sdKConfig.mediums!!) {
                sdKConfig.mediumAdPlatformMap[item.ad_platform] = item
            }
        }
    }

    fun loginSDK(callback: OnApiCallbackListener<TokenBean>) {
        // The login parameters come from the BCVideoSDK instance plus the device model,
        // manufacturer and product, with os fixed to "1", and are sent as JSON.
        val param = mutableMapOf<String, String>().apply {
            put("app_id", BCVideoSDK.instance.appId)
            put("package_name", BCVideoSDK.instance.packageName)
            put("timestamp", BCVideoSDK.instance.timesTamp.toString())
            put("sign", BCVideoSDK.instance.sign)
            put("user_id", BCVideoSDK.instance.userId)
            put("os", "1")
            put("model", android.os.Build.MODEL)
            put("manufacturer", android.os.Build.MANUFACTURER)
            put("product", android.os.Build.PRODUCT)
        }
        request({
            apiService.login(toJson(param))
        }, { response ->
            token.value = response.token
            // The token is stored first, so the callback can already read it from token.
            callback.onSuccess(response)
        }, {
            callback.onError(it)
        })
    }
}
