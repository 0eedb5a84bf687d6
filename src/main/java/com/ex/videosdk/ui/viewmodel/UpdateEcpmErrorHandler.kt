/*
 * Retries a failed ecpm update: with budget left, it waits via loadingDelay(500) and calls
 * updateMotivationEcpm again with the same task, ecpm, platform and callbacks but one fewer retry.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.ext.util.loadingDelay
import com.zjch.common.network.base.AppException

internal class UpdateEcpmErrorHandler(
    private val maxRepeat: Int,
    private val onError: () -> Unit,
    private val model: HomeVideoViewModel,
    private val taskId: String,
    private val ecpm: Int,
    private val adPlatform: Int,
    private val onSuccess: (Any?) -> Unit,
) : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        val repeat = maxRepeat
        if (repeat > 0) {
            loadingDelay(500) {
                model.updateMotivationEcpm(taskId, ecpm, adPlatform, repeat - 1, onSuccess, onError)
            }
        } else {
            // A budget of zero or below ends the chain with onError.
            onError.invoke()
        }
    }
}
