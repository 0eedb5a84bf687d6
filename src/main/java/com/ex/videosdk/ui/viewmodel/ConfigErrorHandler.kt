/*
 * Reacts to a failed config request by showing the error message as a toast, skipped when the
 * message is null, and then notifying the optional listener.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.zjch.common.network.base.AppException
import toast.ToastUtils

internal class ConfigErrorHandler(
    private val listener: OnApiCallbackListener<SDKConfig>?,
) : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        error.message?.let { ToastUtils.showToast(it) }
        listener?.onError(error)
    }
}
