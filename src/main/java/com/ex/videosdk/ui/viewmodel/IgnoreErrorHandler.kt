/*
 * Shared AppException handler that does nothing, for callers that need one.
 */
package com.ex.videosdk.ui.viewmodel

import com.zjch.common.network.base.AppException

internal object IgnoreErrorHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
    }
}
