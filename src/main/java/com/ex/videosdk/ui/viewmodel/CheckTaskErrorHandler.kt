/*
 * Handles a failed task check by retrying it through the view model with a budget lowered by one,
 * after loadingDelay(500), or giving up through onError once the budget is spent.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.bean.motivation.CheckTaskBean
import com.ex.videosdk.ext.util.loadingDelay
import com.zjch.common.network.base.AppException

internal class CheckTaskErrorHandler(
    private val maxRepeat: Int,
    private val onError: () -> Unit,
    private val model: HomeVideoViewModel,
    private val taskId: String,
    private val ecpm: Int,
    private val onSuccess: (Any?) -> Unit,
) : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        val repeat = maxRepeat
        if (repeat > 0) {
            loadingDelay(500) {
                model.motivationCheckTask(taskId, ecpm, repeat - 1, onSuccess, onError)
            }
        } else {
            // A budget of zero or a negative budget ends retrying here, so the failure reaches the
            // caller only at this point.
            onError.invoke()
        }
    }
}
