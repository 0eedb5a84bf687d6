/*
 * Discards the AppException and invokes the wrapped no-argument onError callback instead.
 */
package com.ex.videosdk.ui.viewmodel

import com.zjch.common.network.base.AppException

internal class ErrorForwarder(
    private val onError: () -> Unit,
) : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        onError.invoke()
    }
}
