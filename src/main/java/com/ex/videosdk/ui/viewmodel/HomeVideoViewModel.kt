/*
 * Backs the short-video screens. It loads theater, search, recommendation, chasing and tag lists,
 * video details and episode lists; sends favorite, ad-exposure, material and play-record reports;
 * logs the SDK in and fetches its config; and drives the pay and reward-ad unlock flows. Every
 * request follows one path: build a parameter map, serialize it with toJson, send it through
 * ApiClient.service() inside launch, then either publish the result to a LiveData field or hand it
 * to a caller lambda. All paged list loaders share one page counter, and callers must fill
 * videoNoAdvList before deriving episode data from it. loginSDK stores the token that the pay and
 * reward-ad calls later read.
 */
package com.ex.videosdk.ui.viewmodel

import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.base.AppViewModelHolder
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.bean.EpisodeTypeBean
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.bean.TokenBean
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.mango.bidding.ApiClient
import com.mango.bidding.LoadResult
import com.mango.bidding.launch
import com.zjch.common.livedata.EventLiveData
import com.zjch.common.network.base.AppException

class HomeVideoViewModel : BaseViewModel() {
    /**
     * Only the value 0 makes checkEpisodeLocalIsUnLock consult the local unlock map; with any
     * other value every episode counts as unlocked, so getVideoNoList then reports no locked
     * entries.
     */
    var userType = 0

    /**
     * 剧场列表
     */
    val liveDataTvList = MutableLiveData<LoadResult>()


    /**
     * 搜索剧场列表
     */
    val liveSearchVideoList = MutableLiveData<LoadResult>()


    /**
     * 追剧列表
     */
    val liveDataChasingList = MutableLiveData<LoadResult>()

    /**
     * 剧场标签详情
     */
    val liveDataTvDetailList = MutableLiveData<LoadResult>()


    /**
     * 推荐列表
     */
    val liveDataRecommendList = MutableLiveData<LoadResult>()

    /**
     * 视频详情列表
     */
    val liveDataVideoDetailList = MutableLiveData<LoadResult>()

    /**
     * 单个视频详情
     */
    val liveDataVideoDetail = MutableLiveData<VideoDetailBean>()

    /**
     * 单个视频收藏
     */
    var likeVideoId: Int = 0

    /**
     * 单个视频收藏
     */
    var likeEpisodeNo: String = ""

    /**
     * 单个视频收藏-action_type
     */
    var isLike = false

    /**
     * 单个视频收藏-更新收藏
     */
    val liveDataSetLikeChangeEvent = MutableLiveData<Int>()


    /**
     * 单个视频收藏-更新收藏
     */
    val liveDataSetCollectChangeEvent = EventLiveData<Int>()

    /**
     * 剧场标签title
     */
    var tvDetailListTitle = ""

    /**
     * 点击不使用去支付
     */
    var isClickDialogToNo = false

    /**
     * 详情页广告计数
     */
    var advCounter = 0

    /**
     * 当前播放视频速度
     */
    var detailVideoRate = (androidx.viewpager.widget.a_2.g() as SDKConfig?)?.default_play_rate
        ?: BCVideoSDK.instance.getLanguage()

    /**
     * 微剧详情-无广告位-详情视频详情列表
     */
    val videoNoAdvList: MutableList<VideoDetailBean> = mutableListOf()

    /**
     * 集数列表
     */
    var episodeNoList: MutableList<EpisodeTypeBean> = mutableListOf()

    /**
     * 检查本地是否已解锁
     */
    fun checkEpisodeLocalIsUnLock(videoId: Int, episodeNo: String): Boolean {
        // For userType 0 an episode is unlocked when unlockedVideoMap has an entry for videoId
        // whose inner map holds this episodeNo or the key "-1", the same value the pay calls send
        // as episode_no for the full set. Example: with {12: {"3": …}}, (12,"3") is true, (12,"4")
        // is false and (7,"3") is false.
        return if (userType == 0) {
            (AppViewModelHolder.get().unlockedVideoMap.containsKey(videoId) &&
                    (AppViewModelHolder.get().unlockedVideoMap[videoId]!!.containsKey(episodeNo) ||
                            AppViewModelHolder.get().unlockedVideoMap[videoId]!!.containsKey("-1")))
        } else true
    }

    /**
     * 播放详情 视频倍速点击选择
     */
    val videoDetailRateClick = EventLiveData<String>()

    /**
     * 播放详情 查看全部点击
     */
    val videoDetailViewAllClick = EventLiveData<String>()

    /**
     * 未解锁集数
     */
    var unLockNum = 0

    /**
     * 获取剧场列表
     */
    fun getTvList(isRefresh: Boolean) {
        // A refresh resets the page counter to 1, and any other call asks for the next page. The
        // same counter serves every list loader here, so mixing loaders on one instance continues
        // from whichever page the last one reached.
        page = if (isRefresh) 1 else page + 1
        // On success isEnd is true for an empty page, showEmpty only for an empty refresh, and
        // isNoMoreData for a non-empty load-more page. An error posts an empty data list with all
        // other LoadResult fields at their defaults.
        launch(
            normalRequest = {
                toJson(createListParams(page))
                    .let { ApiClient.service().tvList(it) }
            }, successCallback = {
                liveDataTvList.value = LoadResult(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEnd = it.list.isEmpty(),
                    isNoMoreData = !it.list.isEmpty() && !isRefresh,
                    showEmpty = it.list.isEmpty() && isRefresh,
                    listData = it.list
                )
            },
            errCallback = {
                liveDataTvList.value = LoadResult(data = arrayListOf())
            }, isShowDialog = true
        )
    }

    /**
     * 视频详情
     */
    fun getVideoDetail(videoId: String) {
        // Reads page without changing it, so the detail request carries whatever page the last
        // list loader left.
        val paramMap = createListParams(page)
        // The caller's string id is sent unchanged, while getVideoDetailList converts its Int id
        // with toString.
        paramMap["video_id"] = videoId
        // The response is posted as-is to liveDataVideoDetail; a failure posts nothing, so
        // observers keep the previous detail.
        launch(
            normalRequest = {
                toJson(paramMap).let { ApiClient.service().videoDetail(it) }
            }, successCallback = {
                liveDataVideoDetail.value = it
            },
            errCallback = {
            }, isShowDialog = true
        )
    }

    /**
     * 视频详情列表
     */
    fun getVideoDetailList(isRefresh: Boolean, videoId: Int) {
        // Same paging rule as getTvList, but success reads the response itself as the list instead
        // of a list field inside it.
        page = if (isRefresh) 1 else page + 1
        val paramMap = createListParams(page)
        paramMap["video_id"] = videoId.toString()
        // Unlike the other loaders, the error result keeps isRefresh, so an observer can tell
        // whether a first load or a load-more failed.
        launch(
            normalRequest = {
                toJson(paramMap).let { ApiClient.service().videoDetailList(it) }
            }, successCallback = {
                liveDataVideoDetailList.value = LoadResult(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEnd = it.isEmpty(),
                    isNoMoreData = it.isNotEmpty() && !isRefresh,
                    showEmpty = it.isEmpty() && isRefresh,
                    listData = it
                )
            },
            errCallback = {
                liveDataVideoDetailList.value = LoadResult(isRefresh = isRefresh, data = arrayListOf())
            }, isShowDialog = true
        )
    }

    /**
     * 搜索视频
     */
    fun getVideoList(isRefresh: Boolean, videoTitle: String) {
        // A refresh restarts the search at page 1, and each further call fetches the next page for
        // the same title.
        page = if (isRefresh) 1 else page + 1
        val paramMap = createListParams(page)
        paramMap["video_title"] = videoTitle
        // isNoMoreData is always false here, so search signals its end only through isEnd.
        // Example: an empty second page gives isEnd true and showEmpty false, because it is not a
        // refresh.
        launch(
            normalRequest = {
                toJson(paramMap).let { ApiClient.service().videoList(it) }
            }, successCallback = {
                liveSearchVideoList.value = LoadResult(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEnd = it.list.isEmpty(),
                    isNoMoreData = false,
                    showEmpty = it.list.isEmpty() && isRefresh,
                    listData = it.list
                )
            },
            errCallback = {
                liveSearchVideoList.value = LoadResult(data = arrayListOf())
            }, isShowDialog = true
        )
    }

    /**
     * 解析视频数据 无广告
     */
    fun getVideoNoList(): MutableList<EpisodeTypeBean> {
        // Rebuilds episodeNoList in place on every call, so the returned list is the field itself
        // and earlier references see the new contents.
        episodeNoList.clear()
        // With an empty videoNoAdvList the cleared list is returned, and unLockNum keeps its
        // previous value because the reset below is skipped.
        if (videoNoAdvList.isNotEmpty()) {
            var currentIndex = 1
            unLockNum = 0
            // Each entry yields exactly one EpisodeTypeBean in the same order, keeping its
            // episodeNo and viewPagerPosition.
            videoNoAdvList.forEachIndexed { index, video ->
                var isLock = video.is_lock
                // Only the status copied into the bean is lowered; the entry's own is_lock is
                // never changed. Example: entries with is_lock 1, 1, 0 where only the first is in
                // the unlock map give statuses 0, 1, 0 and unLockNum 1.
                if (isLock == 1) {
                    if (checkEpisodeLocalIsUnLock(video.video_id, video.episode_no)) {
                        isLock = 0
                    } else {
                        unLockNum++
                    }
                }
                // Index 0 opens page 1. After that a new pageIndex is attached only when index
                // equals 30 * currentIndex, that is at 30, then 60, then 90. Every other entry
                // carries no pageIndex.
                if (index == 0) {
                    episodeNoList.add(
                        EpisodeTypeBean(
                            episodeNo = video.episode_no,
                            pageIndex = currentIndex,
                            viewPagerPosition = video.viewPagerPosition,
                            status = isLock
                        )
                    )
                } else if (index == 30 * currentIndex) {
                    // The counter is raised before the bean is built, so index 30 carries
                    // pageIndex 2. For 65 entries, pageIndex 1 sits at index 0, 2 at index 30 and
                    // 3 at index 60.
                    currentIndex++
                    episodeNoList.add(
                        EpisodeTypeBean(
                            episodeNo = video.episode_no,
                            pageIndex = currentIndex,
                            viewPagerPosition = video.viewPagerPosition,
                            status = isLock
                        )
                    )
                } else {
                    episodeNoList.add(
                        EpisodeTypeBean(
                            episodeNo = video.episode_no,
                            viewPagerPosition = video.viewPagerPosition,
                            status = isLock
                        )
                    )
                }
            }
        }
        return episodeNoList
    }

    /**
     * 视频详情-获取集数分页数据
     */
    fun getVideoPageList(): MutableList<EpisodeTypeBean> {
        // Builds the range labels for the episode page tabs from videoNoAdvList's size, in fixed
        // pages of 30, with the remainder folded into the last page rather than given its own tab.
        val pageList = mutableListOf<EpisodeTypeBean>()
        val pageSize = 30
        val totalEpisodes = videoNoAdvList.size
        // Example: 65 episodes give pageCount 2 and lastPage 5, producing "1-30" (selected) and
        // "31-65". 95 give "1-30", "31-60", "61-95"; 45 give the single label "1-45"; fewer than
        // 30 give an empty list.
        val pageCount = totalEpisodes / pageSize
        val lastPage = totalEpisodes % pageSize

        if (pageCount > 0) {
            var start = 0
            for (i in 1..pageCount) {
                // when takes the first matching branch, so with a single page i equals both 1 and
                // pageCount, and the first branch must add the remainder itself.
                when (i) {
                    1 -> pageList.add(
                        EpisodeTypeBean(
                            episodeNo = "$i-${if (pageCount == 1) pageSize + lastPage else pageSize}",
                            pageIndex = i,
                            isSelect = true
                        )
                    )
                    // ++start turns the previous page's end into this page's first number, for
                    // example 30 becomes 31.
                    pageCount -> pageList.add(
                        EpisodeTypeBean(episodeNo = "${++start}-${i * pageSize + lastPage}", pageIndex = i)
                    )
                    else -> pageList.add(EpisodeTypeBean(episodeNo = "${++start}-${i * pageSize}", pageIndex = i))
                }
                // start is set after the branch, so the next label begins just past this page's
                // end.
                start = i * pageSize
            }
        }
        return pageList
    }

    /**
     * 推荐列表
     */
    fun getRecommendList(isRefresh: Boolean) {
        // Same reset-or-advance paging on the shared counter as the other list loaders.
        page = if (isRefresh) 1 else page + 1
        // Result mapping matches getTvList: empty page means isEnd, empty refresh means showEmpty,
        // and a non-empty load-more page means isNoMoreData.
        launch(
            normalRequest = {
                toJson(createListParams(page))
                    .let { ApiClient.service().recommendList(it) }
            }, successCallback = {
                liveDataRecommendList.value = LoadResult(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEnd = it.list.isEmpty(),
                    isNoMoreData = it.list.isNotEmpty() && !isRefresh,
                    showEmpty = it.list.isEmpty() && isRefresh,
                    listData = it.list
                )
            },
            errCallback = {
                liveDataRecommendList.value = LoadResult(data = arrayListOf())
            }, isShowDialog = true
        )
    }

    /**
     * 追剧列表
     */
    fun getChasingList(isRefresh: Boolean) {
        // Shares the page counter with the other loaders, so a refresh here also resets paging for
        // them.
        page = if (isRefresh) 1 else page + 1
        launch(
            normalRequest = {
                toJson(createListParams(page))
                    .let { ApiClient.service().chasingList(it) }
            }, successCallback = {
                liveDataChasingList.value = LoadResult(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEnd = it.list.isEmpty(),
                    isNoMoreData = it.list.isNotEmpty() && !isRefresh,
                    showEmpty = it.list.isEmpty() && isRefresh,
                    listData = it.list
                )
            },
            errCallback = {
                liveDataChasingList.value = LoadResult(data = arrayListOf())
            }, isShowDialog = true
        )
    }

    /**
     * 剧场标签详情
     */
    fun getTvDetailList(isRefresh: Boolean, menuId: Int) {
        // Paging follows the shared counter, and menu_id selects which tag's list is fetched.
        page = if (isRefresh) 1 else page + 1
        val paramMap = createListParams(page)
        paramMap["menu_id"] = menuId.toString()
        // On success tvDetailListTitle is set from nemu_name before the LoadResult is posted, so
        // an observer reacting to the list can already read the new title. Errors leave the title
        // unchanged.
        launch(
            normalRequest = {
                toJson(paramMap).let { ApiClient.service().tvDetailList(it) }
            }, successCallback = {
                tvDetailListTitle = it.nemu_name
                liveDataTvDetailList.value = LoadResult(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEnd = it.list.isEmpty(),
                    isNoMoreData = it.list.isNotEmpty() && !isRefresh,
                    showEmpty = it.list.isEmpty() && isRefresh,
                    listData = it.list
                )
            },
            errCallback = {
                liveDataTvDetailList.value = LoadResult(data = arrayListOf())
            }, isShowDialog = true
        )
    }

    /**
     * 单个视频收藏/取消收藏
     */
    fun setVideoSetFavorites(videoId: String, episodeNo: String, actionType: String) {
        // page only feeds the base parameters; favoriting does not move the counter.
        val paramMap = createListParams(page)
        paramMap["action_type"] = actionType //favorites  unfavorites
        paramMap["video_id"] = videoId
        // An empty episodeNo leaves episode_no out, so the request names only the video.
        if (episodeNo.isNotEmpty()) {
            paramMap["episode_no"] = episodeNo
        }
        // toInt throws NumberFormatException for a non-numeric videoId, and because it runs before
        // launch, no request is sent in that case.
        likeVideoId = videoId.toInt()
        // Both fields are set before the request, so they hold the last attempted target even when
        // the request fails.
        likeEpisodeNo = episodeNo
        // On success "favorites" sets isLike true and "unfavorites" sets it false. Any other
        // actionType is handed, with this view model and the response, to LikeCollectUpdater.
        // Errors are ignored, leaving isLike and the list as they were.
        launch(
            normalRequest = {
                toJson(paramMap).let { ApiClient.service().favorites(it) }
            }, successCallback = {
                when (actionType) {
                    "favorites" -> {
                        // The match below uses the episodeNo passed to this call. "favorites"
                        // writes is_favorites "0" and posts 0 to both events,
                        // and "unfavorites" writes "1" and posts 1. Any other actionType changes
                        // nothing on success.
                        isLike = true
                        videoNoAdvList.forEach {
                            // Entries are matched by episode_no alone, so every entry with that
                            // number is updated.
                            if (it.episode_no == episodeNo) it.is_favorites = 0
                        }
                        liveDataSetLikeChangeEvent.value = 0
                        // The plain MutableLiveData and the EventLiveData receive the same value,
                        // so observers of either one react.
                        liveDataSetCollectChangeEvent.value = 0
                    }

                    "unfavorites" -> {
                        isLike = false
                        videoNoAdvList.forEach {
                            if (it.episode_no == episodeNo) it.is_favorites = 1
                        }
                        liveDataSetLikeChangeEvent.value = 1
                        liveDataSetCollectChangeEvent.value = 1
                    }
                    else -> LikeCollectUpdater(actionType, this).invoke(it)
                }
            }, errCallback = {
            }, isShowDialog = true
        )
    }

    /**
     * 广告曝光上报
     */
    fun postAdExposure(
        mediumId: String,
        placementId: String,
        videoId: String,
        eCpm: String,
        pages: String,
        position: String,
    ) {
        val paramMap = createListParams(page)
        paramMap["medium_id"] = mediumId
        paramMap["placement_id"] = placementId
        // pages is written under the key "page", replacing any value createListParams already
        // stored under that key.
        paramMap["page"] = pages
        paramMap["position"] = position
        // An empty videoId leaves video_id out of the report.
        if (videoId.isNotEmpty()) {
            paramMap["video_id"] = videoId
        }
        paramMap["ecpm"] = eCpm
        // Both callbacks are empty and isShowDialog is not passed, so launch's default applies and
        // a failed report is not retried.
        launch(
            normalRequest = {
                toJson(paramMap).let { ApiClient.service().adExposure(it) }
            }, successCallback = {
            }, errCallback = {
            }
        )
    }

    /**
     * 素材播放上报
     */
    fun setMaterialClick(videoMaterialId: Int, playTime: Int) {
        // Uses createParams instead of createListParams, so no page value is involved; both ids go
        // in as Int.
        val paramMap = createParams()
        paramMap["video_material_id"] = videoMaterialId
        paramMap["play_time"] = playTime
        // The result is discarded, and success and failure both do nothing.
        launch(
            normalRequest = {
                toJson(paramMap).let { ApiClient.service().materialClick(it) }
            }, successCallback = {
            }, errCallback = {
            }, isShowDialog = true
        )
    }

    /**
     * 播放记录上报
     */
    fun getVideoPlayRecord(videoId: String, episodeNo: String, videoMaterialId: Int?) {
        val paramMap = createListParams(page)
        paramMap["video_id"] = videoId
        // A positive material id switches the record to the material: video_material_id is sent
        // and episode_no is fixed at the number 1, ignoring the episodeNo argument. A null or 0 id
        // sends the given episodeNo string.
        if (videoMaterialId != null && videoMaterialId > 0) {
            paramMap["video_material_id"] = videoMaterialId
            paramMap["episode_no"] = 1
        } else {
            paramMap["episode_no"] = episodeNo
        }
        launch(
            normalRequest = {
                toJson(paramMap).let { ApiClient.service().playRecord(it) }
            }, successCallback = {
            }, errCallback = {
            }, isShowDialog = true
        )
    }

    /**
     * get config
     */
    fun getSDKConfig(token: String, callback: OnApiCallbackListener<SDKConfig>? = null) {
        // The token is passed in rather than read here, so loginSDK can hand over the token it
        // just received.
        val paramMap = createParams(token)
        // Success goes to ConfigSuccessHandler with the callback; failure forwards errCode and
        // errMessage to the callback, if one was given.
        launch(
            normalRequest = {
                toJson(paramMap).let { ApiClient.service().sdkConfig(it) }
            }, successCallback = ConfigSuccessHandler(callback),
            errCallback = {
                callback?.onFailed(it.errCode, it.errMessage)
            }, isShowDialog = true
        )
    }

    /**
     * 登录token
     */
    fun loginSDK(callback: OnApiCallbackListener<TokenBean>? = null) {
        // The login body combines BCVideoSDK fields with the device's Build fields. os is fixed at
        // "1", and the timestamp is sent as a string.
        val paramMap = mutableMapOf<String, String>().apply {
            this["app_id"] = BCVideoSDK.instance.appId
            this["package_name"] = BCVideoSDK.instance.packageName
            this["timestamp"] = BCVideoSDK.instance.timesTamp.toString()
            this["sign"] = BCVideoSDK.instance.sign
            this["user_id"] = BCVideoSDK.instance.userId
            this["os"] = "1"
            this["model"] = Build.MODEL
            this["manufacturer"] = Build.MANUFACTURER
            this["product"] = Build.PRODUCT
        }
        // On success the token is stored first, then getSDKConfig reads it back without a
        // callback, then the caller is notified. The caller's onSuccess therefore does not wait
        // for the config.
        launch(
            normalRequest = {
                toJson(paramMap).let { ApiClient.service().login(it) }
            }, successCallback = {
                AppViewModelHolder.get().token.value = it.token
                getSDKConfig(AppViewModelHolder.get().token.value ?: "")
                callback?.onSuccess(it)
            }, errCallback = {
                callback?.onFailed(it.errCode, it.errMessage)
            }, isShowDialog = true
        )
    }

    /**
     * 金额列表
     */
    fun getGoodsList(
        videoId: Int,
        episodeNo: String,
        success: (Any?) -> Unit,
        error: () -> Unit
    ) {
        // Builds its own map instead of using createParams, taking the token from
        // AppViewModelHolder with an empty-string fallback when none is stored.
        val paramMap = mutableMapOf<String, Any>()
        paramMap["token"] = AppViewModelHolder.get().token.value ?: ""
        paramMap["episode_no"] = episodeNo      //集数  -1 全集
        paramMap["video_id"] = videoId

        // The response reaches success untyped, and error receives no details.
        launch(
            normalRequest = {
                toJson(paramMap).let { ApiClient.service().goodsList(it) }
            }, successCallback = {
                success(it)
            }, errCallback = {
                error()
            }, isShowDialog = true
        )
    }

    /**
     * 创建订单
     */
    fun payOrderCreate(
        videoId: Int,
        goodsId: Int,
        episodeNo: String,
        payStrategyId: Int,
        success: (Any?) -> Unit,
        error: () -> Unit
    ) {
        // Same token rule as getGoodsList; the ids and episode go in exactly as given.
        val paramMap = mutableMapOf<String, Any>()
        paramMap["token"] = AppViewModelHolder.get().token.value ?: ""
        paramMap["video_id"] = videoId
        paramMap["goods_id"] = goodsId //购买金额id
        paramMap["episode_no"] = episodeNo //集数
        paramMap["pay_strategy_id"] = payStrategyId // 支付策略id

        // The created order is returned through success; callers need it to check or pay the
        // order.
        launch(
            normalRequest = {
                toJson(paramMap).let { ApiClient.service().payOrderCreate(it) }
            }, successCallback = {
                success.invoke(it)
            }, errCallback = {
                error.invoke()
            }, isShowDialog = true
        )
    }

    /**
     * 查询订单数据，未完成时按 maxRepeat 次数重试
     */
    fun payOrderCheck(
        orderSn: String,
        maxRepeat: Int = 5,
        success: (Any?) -> Unit,
        error: () -> Unit
    ) {
        // The order is looked up by order_no alone, together with the stored token.
        val paramMap = mutableMapOf<String, Any>()
        paramMap["token"] = AppViewModelHolder.get().token.value ?: ""
        paramMap["order_no"] = orderSn

        // Retries are immediate and chained, each with maxRepeat one lower, so the default 5
        // allows up to six requests. A non-null response ends in success at any point; at 0, a
        // null response or an error ends in error.
        launch(
            normalRequest = {
                toJson(paramMap).let { ApiClient.service().payOrderCheck(it) }
            }, successCallback = {
                if (it != null) {
                    success(it)
                } else if (maxRepeat > 0) {
                    payOrderCheck(orderSn, maxRepeat - 1, success, error)
                } else {
                    error()
                }
            }, errCallback = {
                if (maxRepeat <= 0) {
                    error()
                } else {
                    payOrderCheck(orderSn, maxRepeat - 1, success, error)
                }
            }, isShowDialog = true
        )
    }

    /**
     * 支付
     */
    fun payOrderCreateByOrderNo(
        orderNo: String,
        payType: Int?, // 支付方式
        success: ((Any?) -> Unit)?,
        error: ((AppException) -> Unit)?
    ) {
        // The token falls back to an empty string, and pay_type is sent only when payType is
        // non-null.
        val paramMap = mutableMapOf<String, Any>()
        paramMap["token"] = AppViewModelHolder.get().token.value ?: ""
        paramMap["order_no"] = orderNo
        payType?.let {
            paramMap["pay_type"] = it
        }
        // Unlike the other pay calls, error receives the AppException. Null lambdas mean the
        // outcome is dropped.
        launch(
            normalRequest = {
                toJson(paramMap).let { ApiClient.service().payByOrderNo(it) }
            }, successCallback = {
                success?.invoke(it)
            }, errCallback = {
                error?.invoke(it)
            }, isShowDialog = true
        )
    }

    /**
     * 看激励广告获取视频数据
     * @param adPlatform 广告平台
     */
    fun motivationCreateTask(
        videoId: Int,
        episodeNo: String,
        adPlatform: Int,
        success: (Any?) -> Unit,
        error: () -> Unit
    ) {
        // Same token rule; adPlatform tells the server which ad network ran the task.
        val paramMap = mutableMapOf<String, Any>()
        paramMap["token"] = AppViewModelHolder.get().token.value ?: ""
        paramMap["video_id"] = videoId
        paramMap["episode_no"] = episodeNo //-1全部解锁
        paramMap["ad_platform"] = adPlatform

        launch(
            normalRequest = {
                toJson(paramMap).let { ApiClient.service().motivationCreate(it) }
            }, successCallback = {
                success.invoke(it)
            }, errCallback = {
                error.invoke()
            }, isShowDialog = true
        )
    }

    /**
     * 激励广告成功查询接口，未完成时按 maxRepeat 次数重试
     */
    fun motivationCheckTask(
        taskId: String,
        ecpm: Int,
        maxRepeat: Int,
        success: (Any?) -> Unit,
        error: () -> Unit
    ) {
        val paramMap = mutableMapOf<String, Any>()
        paramMap["token"] = AppViewModelHolder.get().token.value ?: ""
        paramMap["task_id"] = taskId
        paramMap["ecpm"] = ecpm
        // Passes isShowDialog false, unlike the pay calls, across all of its retries.
        launch(
            normalRequest = {
                toJson(paramMap).let { ApiClient.service().motivationCheck(it) }
            }, successCallback = {
                if (maxRepeat <= 0 || it != null) {
                    // Unlike payOrderCheck, running out of retries on null responses calls success
                    // with null instead of error, so success must accept a null argument. Example:
                    // with maxRepeat 2, three null responses end in success(null).
                    success(it)
                } else {
                    motivationCheckTask(taskId, ecpm, maxRepeat - 1, success, error)
                }
            }, errCallback = {
                if (maxRepeat <= 0) {
                    // Errors are retried the same way, and error is called only once maxRepeat has
                    // reached 0.
                    error()
                } else {
                    motivationCheckTask(taskId, ecpm, maxRepeat - 1, success, error)
                }
            }, isShowDialog = false
        )
    }

    /**
     * 更新ecpm，失败时按 maxRepeat 次数重试
     * @param adPlatform 广告平台
     */
    fun updateMotivationEcpm(
        taskId: String,
        ecpm: Int,
        adPlatform: Int,
        maxRepeat: Int,
        success: (Any?) -> Unit,
        error: () -> Unit
    ) {
        val paramMap = mutableMapOf<String, Any>()
        paramMap["token"] = AppViewModelHolder.get().token.value ?: ""
        paramMap["task_id"] = taskId
        paramMap["ecpm"] = ecpm
        paramMap["ad_platform"] = adPlatform
        // Only errors trigger a retry; any response, null included, goes straight to success.
        // Example: with maxRepeat 3, four failed requests end in error.
        launch(
            normalRequest = {
                toJson(paramMap).let { ApiClient.service().updateEcpm(it) }
            }, successCallback = {
                success(it)
            }, errCallback = {
                if (maxRepeat <= 0) {
                    error()
                } else {
                    updateMotivationEcpm(taskId, ecpm, adPlatform, maxRepeat - 1, success, error)
                }
            }, isShowDialog = false
        )
    }
}
