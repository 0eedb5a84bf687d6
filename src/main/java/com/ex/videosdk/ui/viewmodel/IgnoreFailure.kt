package com.ex.videosdk.ui.viewmodel

import com.zjch.common.network.base.AppException

/**
 * Singleton failure callback whose invoke returns Unit without touching the AppException.
 */
internal object IgnoreFailure : (AppException) -> Unit {
    override fun invoke(error: AppException) = Unit
}
