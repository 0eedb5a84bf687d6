package com.ex.videosdk.base

import android.content.Context

/**
 * 全局Context: the application context the SDK was started with (BCApplication.instance).
 */
object ContextHolder {
    @JvmStatic
    fun getContext(): Context = BCApplication.instance.applicationContext ?: BCApplication.instance
}

fun appContext(): Context = ContextHolder.getContext()

/**
 * 全局事件: the application-wide EventViewModel.
 */
object AppEventHub {
    @JvmStatic
    fun getInstance() = AppViewModelHolder.eventViewModel()
}
