// Stand-in for the SDK maker's API layer (not served; R8 merged it into com.mango.bidding): every
// request the view models make, as a small working client. Each call POSTs its JSON body to the SDK
// server named by config.EnvConfig (the local server stand-in in tests and the example), reads the
// envelope {"code":0,"msg":"","data":...} with Gson and returns data, or throws AppException. The
// hosts are placeholders (*.example); the local server's HostRedirect sends such requests to it.
package com.mango.bidding

import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.bean.BaseListBean
import com.ex.videosdk.bean.PageListBean
import com.ex.videosdk.bean.RecommendListBean
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.bean.SetLikeOrCollectBean
import com.ex.videosdk.bean.TokenBean
import com.ex.videosdk.bean.TvDetaiListlBean
import com.ex.videosdk.bean.TvListBean
import com.ex.videosdk.bean.UserInfoBean
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.bean.VideoHistoryListItemBean
import com.ex.videosdk.bean.VideoUnlockListItemBean
import com.ex.videosdk.bean.motivation.CheckTaskBean
import com.ex.videosdk.bean.motivation.CreateTaskBean
import com.ex.videosdk.bean.order.CheckBean
import com.ex.videosdk.bean.order.CreateBean
import com.ex.videosdk.bean.order.CreatePayBean
import com.ex.videosdk.bean.order.GoodsListBean
import com.ex.videosdk.bean.order.OrderListItemBean
import com.ex.videosdk.bean.video.VideoListPageBean
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.zjch.common.network.base.AppException
import config.EnvConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch as launchJob
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

class SdkApi internal constructor() {
    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .addInterceptor(localserver.HostRedirect.INSTANCE)
        .build()
    private val gson = Gson()

    private suspend fun <T> post(path: String, body: RequestBody, type: Type): T = withContext(Dispatchers.IO) {
        val base = EnvConfig.host()
        val request = Request.Builder().url(base.trimEnd('/') + path).post(body).build()
        val text = try {
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw AppException(response.code, "HTTP " + response.code)
                response.body?.string() ?: ""
            }
        } catch (e: AppException) {
            throw e
        } catch (e: Exception) {
            throw AppException(e)
        }
        val envelope = try {
            JsonParser.parseString(text).asJsonObject
        } catch (e: Exception) {
            throw AppException(-2, "bad response: " + e.message, e)
        }
        val code = envelope.get("code")?.asInt ?: -2
        if (code != 0) throw AppException(code, envelope.get("msg")?.asString ?: "error $code")
        @Suppress("UNCHECKED_CAST")
        gson.fromJson<Any?>(envelope.get("data"), type) as T
    }

    private inline fun <reified T> typeOf(): Type = object : TypeToken<T>() {}.type

    // ---- session and configuration
    suspend fun login(body: RequestBody): TokenBean = post("/sdk/v1/user/login", body, typeOf<TokenBean>())
    suspend fun sdkConfig(body: RequestBody): SDKConfig = post("/sdk/v1/config", body, typeOf<SDKConfig>())
    suspend fun getSDKConfig(body: RequestBody): SDKConfig = sdkConfig(body)
    suspend fun getUserInfo(body: RequestBody): UserInfoBean = post("/sdk/v1/user/info", body, typeOf<UserInfoBean>())

    // ---- lists and details
    suspend fun recommendList(body: RequestBody): RecommendListBean = post("/sdk/v1/video/recommend", body, typeOf<RecommendListBean>())
    suspend fun tvList(body: RequestBody): TvListBean = post("/sdk/v1/video/menus", body, typeOf<TvListBean>())
    suspend fun tvDetailList(body: RequestBody): TvDetaiListlBean = post("/sdk/v1/video/menu/detail", body, typeOf<TvDetaiListlBean>())
    suspend fun videoDetail(body: RequestBody): VideoDetailBean = post("/sdk/v1/video/detail", body, typeOf<VideoDetailBean>())
    suspend fun videoDetailList(body: RequestBody): List<VideoDetailBean> = post("/sdk/v1/video/episodes", body, typeOf<List<VideoDetailBean>>())
    suspend fun videoList(body: RequestBody): VideoListPageBean = post("/sdk/v1/video/search", body, typeOf<VideoListPageBean>())
    suspend fun chasingList(body: RequestBody): PageListBean<BaseListBean.BaseVideoBean> = post("/sdk/v1/video/chasing", body, typeOf<PageListBean<BaseListBean.BaseVideoBean>>())
    suspend fun getFavoriteList(body: RequestBody): PageListBean<BaseListBean.BaseVideoBean> = post("/sdk/v1/video/chasing", body, typeOf<PageListBean<BaseListBean.BaseVideoBean>>())
    suspend fun favorites(body: RequestBody): SetLikeOrCollectBean = post("/sdk/v1/video/favorites", body, typeOf<SetLikeOrCollectBean>())
    suspend fun getVideoHistoryList(body: RequestBody): PageListBean<VideoHistoryListItemBean> = post("/sdk/v1/user/history", body, typeOf<PageListBean<VideoHistoryListItemBean>>())
    suspend fun getVideoUnlockList(body: RequestBody): PageListBean<VideoUnlockListItemBean> = post("/sdk/v1/user/unlocks", body, typeOf<PageListBean<VideoUnlockListItemBean>>())

    // ---- reports
    suspend fun playRecord(body: RequestBody): Any? = post("/sdk/v1/report/play_record", body, typeOf<Any>())
    suspend fun adExposure(body: RequestBody): Any? = post("/sdk/v1/report/ad_exposure", body, typeOf<Any>())
    suspend fun materialClick(body: RequestBody): Any? = post("/sdk/v1/report/material_click", body, typeOf<Any>())

    // ---- goods and orders (an order is paid only by the payment provider's notification to the server)
    suspend fun goodsList(body: RequestBody): List<GoodsListBean> = post("/sdk/v1/pay/goods", body, typeOf<List<GoodsListBean>>())
    suspend fun getAppGoodsList(body: RequestBody): List<GoodsListBean> = goodsList(body)
    suspend fun payOrderCreate(body: RequestBody): CreateBean = post("/sdk/v1/pay/order/create", body, typeOf<CreateBean>())
    suspend fun createOrder(body: RequestBody): CreateBean = payOrderCreate(body)
    suspend fun payOrderCheck(body: RequestBody): CheckBean = post("/sdk/v1/pay/order/check", body, typeOf<CheckBean>())
    suspend fun checkOrder(body: RequestBody): CheckBean = payOrderCheck(body)
    suspend fun payByOrderNo(body: RequestBody): CreatePayBean = post("/sdk/v1/pay/order/pay", body, typeOf<CreatePayBean>())
    suspend fun getOrderList(body: RequestBody): PageListBean<OrderListItemBean> = post("/sdk/v1/pay/orders", body, typeOf<PageListBean<OrderListItemBean>>())

    // ---- rewarded-ad tasks (a task completes only by the ad network's reward notification to the server)
    suspend fun motivationCreate(body: RequestBody): CreateTaskBean = post("/sdk/v1/motivation/create", body, typeOf<CreateTaskBean>())
    suspend fun motivationCreateLastEpisodeTask(body: RequestBody): CreateTaskBean = motivationCreate(body)
    suspend fun motivationCheck(body: RequestBody): CheckTaskBean = post("/sdk/v1/motivation/check", body, typeOf<CheckTaskBean>())
    suspend fun motivationCheckTask(body: RequestBody): CheckTaskBean = motivationCheck(body)
    suspend fun updateEcpm(body: RequestBody): Any = post<Any?>("/sdk/v1/motivation/ecpm", body, typeOf<Any>()) ?: Unit
    suspend fun updateMotivationEcpm(body: RequestBody): Any = updateEcpm(body)
}

object ApiClient {
    private val api = SdkApi()
    @JvmStatic fun service(): SdkApi = api
}

fun apiService(): SdkApi = ApiClient.service()

val apiService: SdkApi get() = ApiClient.service()

/**
 * Runs one request in the view model's scope: the block off the main thread (SdkApi switches to IO),
 * the callbacks on the main thread. With isShowDialog the view model's loading events are raised.
 */
fun <T> BaseViewModel.launch(
    normalRequest: suspend () -> T,
    successCallback: (T) -> Unit,
    errCallback: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
) {
    viewModelScope.launchJob {
        if (isShowDialog) loadingChange.messageEvent.value = "请求网络中..."
        val result = try {
            Result.success(normalRequest())
        } catch (e: CancellationException) {
            throw e
        } catch (e: AppException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(AppException(e))
        }
        if (isShowDialog) loadingChange.dismissEvent.value = true
        result.fold({ successCallback(it) }, { errCallback(it as AppException) })
    }
}

fun <T> BaseViewModel.api(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
) = launch(block, success, error, isShowDialog)

fun <T> BaseViewModel.request(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
) = launch(block, success, error, isShowDialog)
