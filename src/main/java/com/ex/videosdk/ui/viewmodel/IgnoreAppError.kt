package com.ex.videosdk.ui.viewmodel

import com.zjch.common.network.base.AppException

/**
 * Shared callback that swallows an AppException: nothing is shown, logged or rethrown.
 */
internal object IgnoreAppError : (AppException) -> Unit {
    override fun invoke(error: AppException) = Unit
}
