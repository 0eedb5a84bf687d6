/*
 * Wraps backend endpoints in callback-style methods: each builds a parameter map, serializes it
 * with toJson, and passes api a request lambda plus a success lambda and a failure lambda. Order,
 * goods, user, config and list methods start from createParams or createListParams(page) and
 * report through OnApiCallbackListener. The motivation methods build their own map around the
 * token held by AppViewModelHolder and take plain lambdas instead. getSDKConfig also writes its
 * result into state reached through AppViewModelHolder, and two motivation methods retry by
 * calling themselves again after loadingDelay(500L), counting maxRepeat down.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.base.AppViewModelHolder
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.bean.BaseListBean
import com.ex.videosdk.bean.PageListBean
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.bean.UserInfoBean
import com.ex.videosdk.bean.VideoHistoryListItemBean
import com.ex.videosdk.bean.VideoUnlockListItemBean
import com.ex.videosdk.bean.motivation.CheckTaskBean
import com.ex.videosdk.bean.motivation.CreateTaskBean
import com.ex.videosdk.bean.order.CheckBean
import com.ex.videosdk.bean.order.CreateBean
import com.ex.videosdk.bean.order.GoodsListBean
import com.ex.videosdk.bean.order.OrderListItemBean
import com.ex.videosdk.ext.util.loadingDelay
import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.mango.bidding.api
import com.mango.bidding.apiService
import com.zjch.common.network.base.AppException

class ApiViewModel : BaseViewModel() {

    /**
     * 检查支付结果
     */
    fun checkOrder(orderSn: String, callback: OnApiCallbackListener<CheckBean>) {
        val paramMap = createParams()
        // The server looks the order up by order_no, so orderSn must be the identifier returned
        // when the order was created.
        paramMap["order_no"] = orderSn
        api({
            apiService().checkOrder(paramMap.toJson())
        }, {
            callback.onSuccess(it)
        }, {
            callback.onError(it)
        }, false)
    }

    /**
     * 创建订单
     */
    fun createOrder(goodsId: Int, callback: OnApiCallbackListener<CreateBean>) {
        val paramMap = createParams()
        // Only goodsId varies here; video_id, episode_no and pay_strategy_id are always sent as 0.
        paramMap["video_id"] = 0
        paramMap["goods_id"] = goodsId
        paramMap["episode_no"] = 0
        paramMap["pay_strategy_id"] = 0
        api({
            apiService().createOrder(paramMap.toJson())
        }, {
            callback.onSuccess(it)
        }, {
            callback.onError(it)
        }, false)
    }

    /**
     * 获取商品列表
     */
    fun getAppGoodsList(callback: OnApiCallbackListener<List<GoodsListBean>>) {
        val paramMap = createParams()
        api({
            apiService().getAppGoodsList(paramMap.toJson())
        }, {
            callback.onSuccess(it)
        }, {
            callback.onError(it)
        }, false)
    }

    /**
     * 我的收藏列表
     */
    fun getFavoriteList(page: Int, callback: OnApiCallbackListener<PageListBean<BaseListBean.BaseVideoBean>>) {
        val paramMap = createListParams(page)
        api({
            apiService().getFavoriteList(paramMap.toJson())
        }, {
            // Unlike the other list methods, the favorite response is not passed straight on: its
            // page, page_size, pages, total and list are copied into a new PageListBean so the
            // callback gets the same shape as the other list methods.
            callback.onSuccess(
                PageListBean(
                    it.page,
                    it.page_size,
                    it.pages,
                    it.total,
                    it.list
                )
            )
        }, {
            callback.onError(it)
        }, false)
    }

    /**
     * 订单列表
     */
    fun getOrderList(page: Int, callback: OnApiCallbackListener<PageListBean<OrderListItemBean>>) {
        val paramMap = createListParams(page)
        api({
            apiService().getOrderList(paramMap.toJson())
        }, {
            callback.onSuccess(it)
        }, {
            callback.onError(it)
        }, false)
    }

    /**
     * 获取SDK配置
     */
    fun getSDKConfig(callback: OnApiCallbackListener<SDKConfig>) {
        val paramMap = createParams()
        api({
            apiService().getSDKConfig(paramMap.toJson())
        }, {
            // The config is stored and handed to initConfig before callback.onSuccess runs in this
            // lambda, so code in the caller's onSuccess sees the stored config.
            AppViewModelHolder.a().config.value = it
            AppViewModelHolder.a().initConfig(it)
            callback.onSuccess(it)
        }, {
            callback.onError(it)
        }, false)
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(callback: OnApiCallbackListener<UserInfoBean>) {
        val paramMap = createParams()
        api({
            apiService().getUserInfo(paramMap.toJson())
        }, {
            callback.onSuccess(it)
        }, {
            callback.onError(it)
        }, false)
    }

    /**
     * 视频观看历史
     */
    fun getVideoHistoryList(page: Int, callback: OnApiCallbackListener<PageListBean<VideoHistoryListItemBean>>) {
        val paramMap = createListParams(page)
        api({
            apiService().getVideoHistoryList(paramMap.toJson())
        }, {
            callback.onSuccess(it)
        }, {
            callback.onError(it)
        }, false)
    }

    /**
     * 视频解锁历史
     */
    fun getVideoUnlockList(page: Int, callback: OnApiCallbackListener<PageListBean<VideoUnlockListItemBean>>) {
        val paramMap = createListParams(page)
        api({
            apiService().getVideoUnlockList(paramMap.toJson())
        }, {
            callback.onSuccess(it)
        }, {
            callback.onError(it)
        }, false)
    }

    /**
     * 拉取激励检测任务
     */
    fun motivationCheckTask(
        taskId: String,
        ecpm: Int,
        maxRepeat: Int,
        success: (CheckTaskBean) -> Unit,
        error: (AppException) -> Unit
    ) {
        // No createParams here; the map holds only the token, task_id and ecpm, and a null token
        // is sent as an empty string.
        val paramMap: MutableMap<String, Any> = mutableMapOf()
        paramMap["token"] = AppViewModelHolder.a().token.value ?: ""
        paramMap["task_id"] = taskId
        paramMap["ecpm"] = ecpm
        api({
            apiService().motivationCheckTask(paramMap.toJson())
        }, {
            // A state of 0 triggers another request while retries remain. With maxRepeat 2, a task
            // that stays at state 0 causes three requests, and the third response is passed to
            // success even though its state is still 0.
            if (it.state == 0 && maxRepeat > 0) {
                loadingDelay(500L) { motivationCheckTask(taskId, ecpm, maxRepeat - 1, success, error) }
            } else {
                success(it)
            }
        }, {
            // Failures consume the same budget, because every retry, whatever caused it, passes
            // maxRepeat - 1. With maxRepeat 1, one failure followed by a state-0 response ends in
            // success with that response.
            if (maxRepeat > 0) {
                loadingDelay(500L) { motivationCheckTask(taskId, ecpm, maxRepeat - 1, success, error) }
            }
            else {
                error(it)
            }
        }, false)
    }

    /**
     * 创建激励最后一集任务
     * @param videoId Int 视频id
     * @param adPlatform Int 广告平台
     */
    fun motivationCreateLastEpisodeTask(
        videoId: Int,
        adPlatform: Int,
        success: (CreateTaskBean) -> Unit,
        error: (AppException) -> Unit
    ) {
        val paramMap: MutableMap<String, Any> = mutableMapOf()
        paramMap["token"] = AppViewModelHolder.a().token.value ?: ""
        paramMap["video_id"] = videoId
        paramMap["ad_platform"] = adPlatform
        // This is the only call in the class that passes true as the last argument to api.
        api({
            apiService().motivationCreateLastEpisodeTask(paramMap.toJson())
        }, {
            success(it)
        }, {
            error(it)
        }, true)
    }

    /**
     * 上报广告收益
     * @param taskId String
     * @param ecpm Int
     * @param adPlatform Int 广告平台
     */
    fun updateMotivationEcpm(
        taskId: String,
        ecpm: Int,
        adPlatform: Int,
        maxRepeat: Int,
        success: (Any) -> Unit,
        error: () -> Unit
    ) {
        val paramMap: MutableMap<String, Any> = mutableMapOf()
        paramMap["token"] = AppViewModelHolder.a().token.value ?: ""
        paramMap["task_id"] = taskId
        paramMap["ecpm"] = ecpm
        paramMap["ad_platform"] = adPlatform
        api({
            apiService().updateMotivationEcpm(paramMap.toJson())
        }, {
            success(it)
        }, {
            // Only failures are retried here; any response goes straight to success. With
            // maxRepeat 2, at most three requests are made. The final error() receives no
            // exception.
            if (maxRepeat > 0) {
                loadingDelay(500L) { updateMotivationEcpm(taskId, ecpm, adPlatform, maxRepeat - 1, success, error) }
            } else {
                error()
            }
        }, false)
    }
}
