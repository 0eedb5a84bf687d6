/*
 * Holds the video SDK's process-wide settings and host callbacks in one lazily created object, and
 * exposes the entry points a host app uses to configure the SDK, obtain its fragments and open its
 * screens. Calls that touch shared view models check BCApplication.hasAppViewModel() and silently
 * do nothing until initApplication has run. These are startVideo, stopVideo, logout's token reset,
 * setHomeHeight and setHomeCurrentFragment. The four-argument initVideoSDK and logout instead
 * throw unless the five-argument initVideoSDK has stored an Application. Navigation methods pass
 * their arguments as intent extras, with video parameters serialised to JSON under the key
 * VideoId.
 */
package com.ex.videosdk

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.ex.videosdk.base.AppViewModelHolder
import com.ex.videosdk.base.BCApplication
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.bean.order.PaymentGoodsBean
import com.ex.videosdk.domain.dto.BCVideoSdkConfig
import com.ex.videosdk.domain.dto.BCVideoSdkData
import com.ex.videosdk.domain.qce.open.VideoDetailParams
import com.ex.videosdk.service.listener.open.OnApplicationListener
import com.ex.videosdk.service.listener.open.OnCustomAdvListener
import com.ex.videosdk.service.listener.open.OnHomeLifecycleListener
import com.ex.videosdk.service.listener.open.OnRewardVideoAdvListener
import com.ex.videosdk.service.listener.open.OnVideoCallbackListener
import com.ex.videosdk.service.listener.open.OnVideoDetailListLifecycleListener
import com.ex.videosdk.ui.BCHomeFragment
import com.ex.videosdk.ui.BCHomeVideoActivity
import com.ex.videosdk.ui.PageParamCons
import com.ex.videosdk.ui.activity.TvDetailListActivity
import com.ex.videosdk.ui.activity.VideoDetailListNewActivity
import com.ex.videosdk.ui.fragment.ChasingFragment
import com.ex.videosdk.ui.fragment.RecommendNewFragment
import com.ex.videosdk.ui.fragment.TvListFragment
import com.mango.bidding.g8_2
import com.mango.bidding.y3_2
import com.zjch.common.util.toJson
import config.EnvConfig
import ext.startActivity
import log.LogUtil

/**
 * The private constructor plus the companion's instance means all state lives in one shared
 * object, so every setter below changes values seen by the whole process until they are set again.
 */
class BCVideoSDK private constructor() {

    /**
     * Supplies the ViewModelProvider that initApplication passes to BCApplication.initViewModels.
     */
    interface ApplicationListener {
        fun getAppViewModelProvider(): ViewModelProvider
    }

    /**
     * Host-implemented payment hook that receives the order number, the goods being paid for and
     * the Activity to present from; setPaymentCallback stores it.
     */
    interface PaymentListener {
        fun doPayment(orderNo: String, goodsInfo: PaymentGoodsBean, activity: Activity)
    }

    /**
     * Receives payment outcomes relayed by paymentSuccessVerify and paymentCancel; both relays do
     * nothing while no callback is held.
     */
    interface PaymentCallback {
        fun doPaymentSuccess(orderSn: String)
        fun doCancelPayment()
    }

    companion object {
        /**
         * SYNCHRONIZED mode makes concurrent first accesses from different threads create only one
         * instance.
         */
        val instance: BCVideoSDK by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            BCVideoSDK()
        }
    }

    /**
     * Set only by the five-argument initVideoSDK; while it is null, the four-argument initVideoSDK
     * and logout throw.
     */
    internal var application: Application? = null
    /**
     * 平台提供的appId
     */
    internal var appId = ""
    /**
     * appid绑定的包名
     */
    internal var packageName = ""
    /**
     * 用户id
     */
    internal var userId = ""
    /**
     * 签名
     */
    internal var sign = ""

    /**
     * 时间戳
     */
    internal var timesTamp = 0L

    /**
     * Read when initApplication calls BCApplication.initViewModels, so setFlags must come before
     * initApplication for a new value to reach the view models.
     */
    internal var mFlags = 0

    internal var mVideoSdkConfig = BCVideoSdkConfig()

    internal var mDebug = 0

    internal var mVideoSdkData = BCVideoSdkData()

    /**
     * Defaults to 1 and is returned unchanged by getAdvStrategy.
     */
    internal var mAdvStrategy = 1

    /**
     * Defaults to 1.25 until setDetailVideoDefaultRate replaces it; getLanguage returns this same
     * value.
     */
    internal var mDetailVideoDefaultRate : Float = 1.25f

    /**
     * -1 means unset; setHomeHeight forwards only non-negative values to the shared view model.
     */
    internal var mHomeHeight = -1

    /**
     * Kept as given by setStatusBarHeight, -1 until then.
     */
    internal var mStatusBarHeight = -1

    fun getAdvStrategy() : Int{
        return  mAdvStrategy
    }

    fun getLanguage() : Float{
        return  mDetailVideoDefaultRate
    }

    fun getUserId() : String{
        return  userId
    }

    fun getCustomAdvListener() : OnCustomAdvListener?{
        return  gCustomAdvListener
    }

    val videoCallbackListener : OnVideoCallbackListener?
        get() = gVideoCallbackListener

    /**
     * 初始化SDK
     * @param application Application 应用的application
     * @param appId String 商户的AppId
     * @param userId String 当前用户的用户id
     * @param timesTamp Long 时间戳
     * @param sign String 签名
     */
    fun initVideoSDK(application: Application, appId : String, userId : String, timesTamp: Long, sign : String){
        this.application = application
        this.appId = appId
        // The package name comes from the Application rather than a parameter, so it always
        // matches the running host app.
        this.packageName = application.packageName
        this.userId = userId
        this.timesTamp = timesTamp
        this.sign = sign
    }

    /**
     * 初始化SDK
     * @param appId String 商户的AppId
     * @param userId String 当前用户的用户id
     * @param timesTamp Long 时间戳
     * @param sign String 签名
     */
    @Throws(Exception::class)
    fun initVideoSDK( appId : String, userId : String, timesTamp: Long, sign : String){
        // initApplication does not set this field, so only the five-argument overload satisfies
        // this check.
        if(application == null){
            throw Exception("请先初始application")
        }
        this.appId = appId
        this.userId = userId
        this.timesTamp = timesTamp
        this.sign = sign
    }

    /**
     * 初始化实例
     */
    fun initApplication(application: Application, viewModelStore: ViewModelStore,listener: ApplicationListener) {
        this.applicationListener = listener
        BCApplication.setContext(application)
        BCApplication.setAppViewModelStore(viewModelStore)
        // The listener is stored just above, so the !! dereference cannot fail here; mFlags is
        // read at this moment, and later setFlags calls do not reach these view models.
        BCApplication.initViewModels(applicationListener!!.getAppViewModelProvider(), mFlags)
    }

    fun setApplicationListener(listener: ApplicationListener) {
        applicationListener = listener
    }

    /**
     * 设置环境参数
     */
    fun setEnvType(envType : Int){
        // Stored in the global EnvConfig rather than in this object.
        EnvConfig.envType = envType
    }

    /**
     * 设置debug模式
     */
    fun setDebug(debug:Int){
        mDebug = debug
    }

    /**
     * 获取Fragment对象 短视频的推荐页面
     */
    fun getRecommendFragment() : RecommendNewFragment {
        // Each call builds a new fragment with argument 1; nothing is cached.
        return RecommendNewFragment.newInstance(1)
    }

    /**
     * 获取首页的Fragment对象
     */
    fun getBCHomeFragment() : BCHomeFragment {
        return BCHomeFragment.newInstance()
    }

    /**
     * 获取Fragment对象 短视频的追剧页面
     */
    fun getChasingFragment() : ChasingFragment{
        return ChasingFragment.newInstance(1)
    }

    /**
     * 获取Fragment对象 短视频的视频菜单
     */
    fun getVideoMenuFragment() : TvListFragment{
        return TvListFragment.newInstance(1)
    }

    /**
     * 初始化界面flag参数
     */
    fun setFlags(flags : Int){
        this.mFlags = flags
    }

    /**
     * 设置分享的文字信息
     */
    fun setVideoShareText(text : String){
        mVideoSdkConfig.videoShareText = text
    }

    /**
     * 设置分享的image信息
     */
    fun setVideoShareImg(img : Int){
        mVideoSdkConfig.videoShareImg = img
    }

    /**
     * 设置监听接口,支付功能，需要外部应用完成
     */
    fun setPaymentCallback(listener : PaymentListener){
        paymentListener = listener
    }

    /**
     * Forwards the order number to the held PaymentCallback, if any.
     */
    fun paymentSuccessVerify(orderSn: String) {
        paymentCallback?.doPaymentSuccess(orderSn)
    }

    fun paymentCancel() {
        paymentCallback?.doCancelPayment()
    }

    /**
     * 设置播放页生命周期回调
     */
    fun setOnVideoDetailListLifecycleListener(listener: OnVideoDetailListLifecycleListener) {
        gOnVideoDetailListLifecycleListener = listener
    }

    /**
     * 设置首页生命周期回调
     */
    fun setOnHomeLifecycleListener(listener : OnHomeLifecycleListener) {
        gOnHomeLifecycleListener = listener
    } 

    /**
     * 设置应用回调
     */
    fun setOnApplicationListener(listener : OnApplicationListener) {
        gOnApplicationListener = listener
    }

    /**
     * 设置视频回调
     */
    fun setVideoCallbackListener(videoCallbackListener: OnVideoCallbackListener){
        this.gVideoCallbackListener = videoCallbackListener
    }

    /**
     * 设置自定义广告回调
     */
    fun setCustomAdvListener(listener: OnCustomAdvListener){
        this.gCustomAdvListener = listener
    }

    /**
     * 退出登录，清空token
     */
    @Throws(Exception::class)
    fun logout(){
        if(application == null){
            throw Exception("请先初始application")
        }
        // The token is cleared only when the app view model exists, so with an Application stored
        // but initApplication never run, logout returns without clearing anything.
        if(BCApplication.hasAppViewModel()) {
            AppViewModelHolder.get().token.value = ""
        }
    }

    /**
     * 设置广告策略
     */
    fun setAdvStrategy(advStrategy: Int){
        this.mAdvStrategy = advStrategy
    }

    fun startVideo() {
        if(BCApplication.hasAppViewModel()) {
            // stopVideo writes 1 to the same field, so the last call of the two decides its value.
            AppViewModelHolder.get().videoIsStop.value = 0
        }
    }

    fun stopVideo() {
        if(BCApplication.hasAppViewModel()) {
            AppViewModelHolder.get().videoIsStop.value = 1
        }
    }

    /**
     * 设置详情中视频默认播放速率
     */
    fun setDetailVideoDefaultRate(defaultRate : Float){
        mDetailVideoDefaultRate = defaultRate
    }

    /**
     * 设置首页高度
     */
    fun setHomeHeight(height : Int) {
        mHomeHeight = height
        // Example: setHomeHeight(-1) stores -1 but leaves homeHeadHeight unchanged.
        // setHomeHeight(200) pushes 200 if the view model exists; otherwise 200 is only kept in
        // mHomeHeight.
        if(mHomeHeight >= 0 && BCApplication.hasAppViewModel()) {
            AppViewModelHolder.get().homeHeadHeight.value = mHomeHeight
        }
    }

    /**
     * 设置启动首页页签
     */
    fun setHomeCurrentFragment(homeCurrentFragment: PageParamCons.HomeTab) {
        if(BCApplication.hasAppViewModel()) {
            // Before initApplication the tab is dropped, because unlike setHomeHeight it is not
            // also kept in a field here.
            AppViewModelHolder.get().homeCurrentFragment = homeCurrentFragment
        }
    }

    /**
     * 设置状态栏高度
     */
    fun setStatusBarHeight(height : Int) {
        mStatusBarHeight = height
    }

    /**
     * 设置语言
     */
    fun setLanguage(language : Int) {
        // Writes the value into field b of the object returned by g8_2.c(); nothing is kept in
        // this object.
        g8_2.c().b = language
    }

    /**
     * 跳转主页列表
     * @param fragment Fragment
     */
    fun jumpHomeVideoActivity(fragment: Fragment) {
        fragment.startActivity<BCHomeVideoActivity>()
    }

    /**
     * 跳转主页列表
     * @param fragment Fragment
     */
    @Throws(Exception::class)
    fun jumpHomeVideoActivity(fragment: Fragment, defaultSelectTab : Int) {
        // Only tabs 0, 1 and 2 pass; for example -1 or 3 throws before any activity starts.
        if(defaultSelectTab < 0 || defaultSelectTab > 2) {
            throw Exception("defaultSelectTab 只允许在0-2之间")
        }
        fragment.startActivity<BCHomeVideoActivity>("defaultSelectTab" to defaultSelectTab)
    }

    /**
     * 跳转主页列表
     * @param activity Activity
     */
    fun jumpHomeVideoActivity(activity: Activity) {
        activity.startActivity<BCHomeVideoActivity>()
    }

    /**
     * 跳转主页列表
     * @param activity Activity
     */
    @Throws(Exception::class)
    fun jumpHomeVideoActivity(activity: Activity, defaultSelectTab : Int) {
        // Same 0–2 range check as the Fragment overload.
        if(defaultSelectTab < 0 || defaultSelectTab > 2) {
            throw Exception("defaultSelectTab 只允许在0-2之间")
        }
        activity.startActivity<BCHomeVideoActivity>("defaultSelectTab" to defaultSelectTab)
    }

    /**
     * 跳转主页列表
     * @param activity FragmentActivity
     */
    fun jumpHomeVideoActivity(activity: FragmentActivity) {
        activity.startActivity<BCHomeVideoActivity>()
    }

    /**
     * 跳转主页列表
     * @param activity FragmentActivity
     */
    @Throws(Exception::class)
    fun jumpHomeVideoActivity(activity: FragmentActivity, defaultSelectTab : Int) {
        // Same 0–2 range check as the other overloads.
        if(defaultSelectTab < 0 || defaultSelectTab > 2) {
            throw Exception("defaultSelectTab 只允许在0-2之间")
        }
        activity.startActivity<BCHomeVideoActivity>("defaultSelectTab" to defaultSelectTab)
    }

    /**
     * 电视剧的分集播放列表
     */
    fun jumpTvDetailList(fragment: Fragment,menuId: Int){
        // menuId travels as an intent extra under the key menuId.
        fragment.startActivity<TvDetailListActivity>("menuId" to menuId)
    }

    /**
     * 电视剧的分集播放列表
     */
    fun jumpTvDetailList(activity: FragmentActivity,menuId: Int){
        activity.startActivity<TvDetailListActivity>("menuId" to menuId)
    }

    /**
     * 短视频的下滑播放页 只根据videoId 播放
     * @param isFromRecommend 是否从推荐页面过来
     */
    fun jumpVideoDetail(fragment: Fragment,videoId: Int,isFromRecommend: Boolean = false) {
        // The id is wrapped in a VideoDetailBean and serialised, so this and jumpVideoDetailList
        // both deliver a JSON string under the VideoId key.
        fragment.startActivity<VideoDetailListNewActivity>("VideoId" to toJson(VideoDetailBean(video_id = videoId)),"isFromRecommend" to isFromRecommend)
    } 

    /**
     * 短视频的下滑播放页 通过队列播放页面
     * @param isFromRecommend 是否从推荐页面过来
     */
    fun jumpVideoDetailList(fragment: Fragment, videoInfo: VideoDetailParams,isFromRecommend: Boolean = false) {
        fragment.startActivity<VideoDetailListNewActivity>("VideoId" to toJson(videoInfo),"isFromRecommend" to isFromRecommend)
    }

    /**
     * 短视频的下滑播放页 只根据videoId 播放
     */
    fun jumpVideoDetail(activity: FragmentActivity,videoId: Int) {
        // Unlike the Fragment overload, no isFromRecommend extra is added.
        activity.startActivity<VideoDetailListNewActivity>("VideoId" to toJson(VideoDetailBean(video_id = videoId)))
    }

    /**
     * 短视频的下滑播放页 通过队列播放页面
     */
    fun jumpVideoDetailList(activity: FragmentActivity, videoInfo: VideoDetailParams) {
        // No isFromRecommend extra is added here either.
        activity.startActivity<VideoDetailListNewActivity>("VideoId" to toJson(videoInfo))
    }

    /**
     * Callback holders for the singleton; no method here sets any of them back to null, so each
     * stays referenced until replaced.
     */
    internal var applicationListener: ApplicationListener? = null
    internal var gCustomAdvListener: OnCustomAdvListener? = null
    internal var paymentListener: PaymentListener? = null
    internal var paymentCallback: PaymentCallback? = null
    internal var gVideoCallbackListener: OnVideoCallbackListener? = null
    internal var gOnApplicationListener: OnApplicationListener? = null
    internal var gOnHomeLifecycleListener: OnHomeLifecycleListener? = null
    internal var gOnVideoDetailListLifecycleListener: OnVideoDetailListLifecycleListener? = null

    /**
     * 开始视频广告
     * @param activity Activity 上下文
     * @param onRewardVideoAdvListener OnRewardVideoAdvListener 视频广告回调
     * @return Boolean true视频流程运行成功，false api未启用或application未初始化
     */
    fun startRewardVideo (activity: Activity, videoId: Int, extra: String ,onRewardVideoAdvListener: OnRewardVideoAdvListener): Boolean {
        // Returns false without creating or touching the reward service when the API view model is
        // missing.
        if(!BCApplication.hasApiViewModel()) {
            LogUtil.e("api未启用，或application未初始化")
            return false
        }
        // Locking on mVideoSdkData makes the creation check and both service calls one step per
        // caller, so concurrent callers share a single service.
        synchronized(mVideoSdkData) {
            // The service is created once and then reused; its field c is set to 0 only at
            // creation.
            if(mVideoSdkData.openRewardVideoAdvService == null) {
                val rewardVideoAdvService = y3_2()
                rewardVideoAdvService.c = 0
                mVideoSdkData.openRewardVideoAdvService = rewardVideoAdvService
            }
            (mVideoSdkData?.openRewardVideoAdvService as y3_2).a(onRewardVideoAdvListener)
            (mVideoSdkData?.openRewardVideoAdvService as y3_2).a(activity, videoId, extra)
        }
        // True means the calls were made, not that an ad was shown.
        return true
    }
}
