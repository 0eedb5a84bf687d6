/*
 * Wraps a no-argument error action as an AppException handler, dropping the exception when calling
 * it.
 */
package com.ex.videosdk.ui.viewmodel

import com.zjch.common.network.base.AppException

internal class CreateErrorCallback(
    private val error: () -> Unit,
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        error()
    }
}
