package com.ex.videosdk.ui.viewmodel

import com.zjch.common.network.base.AppException

/**
 * Stateless singleton that accepts an AppException and takes no action on it.
 */
internal object IgnoreException : (AppException) -> Unit {
    override fun invoke(error: AppException) = Unit
}
