/*
 * Reacts to a failed payment check in one of two ways: while maxRepeat is positive it schedules
 * another check, and otherwise it calls error.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.ext.util.loadingDelay
import com.zjch.common.network.base.AppException

internal class PayOrderRetryHandler(
    private val maxRepeat: Int,
    private val error: () -> Unit,
    private val model: HomeVideoViewModel,
    private val orderSn: String,
    private val success: (Any?) -> Unit,
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        if (maxRepeat > 0) {
            // maxRepeat is passed unchanged because the task itself subtracts one before checking
            // again.
            loadingDelay(
                500, RetryPayOrderTask(
                    model,
                    orderSn,
                    maxRepeat,
                    success,
                    error
                )
            )
        } else error()
    }
}
