package com.ex.videosdk.base

import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.ui.viewmodel.AppViewModel
import com.ex.videosdk.ui.viewmodel.EventViewModel

/**
 * 全局ViewModel持有者: the application-wide AppViewModel (session, config, unlock state) and
 * EventViewModel (play events), both created by BCApplication.initViewModels.
 */
object AppViewModelHolder {
    @JvmStatic fun get(): AppViewModel = BCApplication.appViewModelInstance
    @JvmStatic fun a(): AppViewModel = get()
    @JvmStatic fun appViewModel(): AppViewModel = get()
    @JvmStatic fun getAppViewModel(): AppViewModel = get()
    @JvmStatic fun globalState(): AppViewModel = get()

    @get:JvmName("appViewModelProperty")
    val appViewModel: AppViewModel get() = get()

    @get:JvmName("instanceProperty")
    val instance: AppViewModel get() = get()

    @JvmStatic fun eventViewModel(): EventViewModel = BCApplication.eventViewModelInstance
    @JvmStatic fun videoViewModel(): EventViewModel = eventViewModel()
    @JvmStatic fun playState(): EventViewModel = eventViewModel()

    @get:JvmName("eventViewModelProperty")
    val eventViewModel: EventViewModel get() = eventViewModel()

    /** The configuration the server last sent, or null before there is one. */
    @JvmStatic
    fun currentConfig(): SDKConfig? = if (BCApplication.hasAppViewModel()) get().config.value else null
}
