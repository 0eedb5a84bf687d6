/*
 * Turns an AppException into a no-argument onError call, dropping the exception itself.
 */
package com.ex.videosdk.ui.viewmodel

import com.zjch.common.network.base.AppException

internal class ErrorCallbackForwarder(
    private val onError: () -> Unit,
) : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        onError()
    }
}
