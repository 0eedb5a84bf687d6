/*
 * A singleton AppException handler whose invocation has no effect.
 */
package com.ex.videosdk.ui.viewmodel

import com.zjch.common.network.base.AppException

internal object IgnoreExceptionHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // ignore
    }
}
