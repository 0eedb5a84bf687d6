/*
 * Passes an AppException on to an optional error callback; a null callback makes invoking a no-op.
 */
package com.ex.videosdk.ui.viewmodel

import com.zjch.common.network.base.AppException

internal class PayErrorCallback(
    private val error: ((AppException) -> Unit)?
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        error?.let { it1 -> it1(it) }
    }
}
