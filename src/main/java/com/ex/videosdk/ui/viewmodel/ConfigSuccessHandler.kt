/*
 * Applies a freshly loaded SDKConfig: it is stored in the shared app view model's config value,
 * passed to initConfig, and only then reported to the optional listener.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.base.AppViewModelHolder
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.service.listener.OnApiCallbackListener

internal class ConfigSuccessHandler(
    private val listener: OnApiCallbackListener<SDKConfig>?,
) : (SDKConfig) -> Unit {
    override fun invoke(config: SDKConfig) {
        AppViewModelHolder.appViewModel().config.value = config
        AppViewModelHolder.appViewModel().initConfig(config)
        listener?.onSuccess(config)
    }
}
