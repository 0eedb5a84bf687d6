/*
 * Reports a failed token request by toasting the error message when it is non-null, then passing
 * the exception to the optional listener.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.bean.TokenBean
import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.zjch.common.network.base.AppException
import toast.ToastUtils

internal class TokenErrorHandler(
    private val listener: OnApiCallbackListener<TokenBean>?,
) : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        error.message?.let { ToastUtils.showToast(it) }
        listener?.onError(error)
    }
}
