/*
 * Defines a base ViewModel that carries loading-dialog events for the hosting fragment and builds
 * request parameter maps and JSON bodies. Token values come from AppViewModelHolder when
 * BCApplication reports an AppViewModel; otherwise an empty string is used.
 */
package com.ex.videosdk.base.viewmodel

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.ex.videosdk.base.AppViewModelHolder
import com.ex.videosdk.base.BCApplication
import com.ex.videosdk.ext.util.toRequestBody
import com.google.gson.Gson
import com.zjch.common.livedata.EventLiveData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * @describe BaseViewModel基类，相对于Google官方，增加了LiveData的请求数据时的状态值变更
 */


open class BaseViewModel : ViewModel() {

    var page: Int = 1

    /**
     * UI事件
     */
    inner class LoadingChange {
        // 显示加载框
        val messageEvent: EventLiveData<String> by lazy { EventLiveData() }
        // 隐藏加载框
        val dismissEvent: EventLiveData<Boolean> by lazy { EventLiveData() }
    }

    /**
     * Created on first access; BaseVmFragment observes its two events to show and hide loading.
     */
    val loadingChange: LoadingChange by lazy { LoadingChange() }

    /**
     * 创建携带token的请求参数
     */
    fun createParams(token: String?): MutableMap<String, Any> {
        val testParams = mutableMapOf<String, Any>()
        // A null or empty token falls back to the no-argument createParams, which reads the
        // application token instead.
        if (TextUtils.isEmpty(token)) {
            return createParams()
        }

        testParams["token"] = token!!

        return testParams
    }
    fun createListParams(page:Int): MutableMap<String, Any> {
        val testParams = mutableMapOf<String, Any>()

        if (BCApplication.hasAppViewModel()) {
            testParams["token"] = AppViewModelHolder.instance.token.value ?: ""
        } else {
            testParams["token"] = ""
        }

        // For page 2 the map becomes token, page "2" and page_size "15"; both numbers are sent as
        // strings.
        testParams["page"] = page.toString()
        testParams["page_size"] =15.toString()

        return testParams
    }


    fun createParams(): MutableMap<String, Any> {
        val testParams = mutableMapOf<String, Any>()

        if (BCApplication.hasAppViewModel()) {
            testParams["token"] = AppViewModelHolder.instance.token.value ?: ""
        }
        else{
            testParams["token"] = ""
        }

        return testParams
    }

    fun toJson(params: Map<String, Any>): RequestBody {
        // Serialises the map with Gson and wraps it as a JSON request body.
        val test = Gson().toJson(params)
        return test.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
    }
}
