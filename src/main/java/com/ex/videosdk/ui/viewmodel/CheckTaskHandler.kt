/*
 * Handles a task check reply: state 0 triggers another check through the view model after
 * loadingDelay(500) with the retry budget lowered by one, while any other state is passed straight
 * to onSuccess.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.bean.motivation.CheckTaskBean
import com.ex.videosdk.ext.util.loadingDelay

internal class CheckTaskHandler(
    private val maxRepeat: Int,
    private val onSuccess: (Any?) -> Unit,
    private val model: HomeVideoViewModel,
    private val taskId: String,
    private val ecpm: Int,
    private val onError: () -> Unit,
) : (CheckTaskBean) -> Unit {
    override fun invoke(bean: CheckTaskBean) {
        if (bean.state == 0) {
            val repeat = maxRepeat
            if (repeat > 0) {
                loadingDelay(500) {
                    model.motivationCheckTask(taskId, ecpm, repeat - 1, onSuccess, onError)
                }
            } else {
                // Once retries run out, the bean with state 0 still goes to onSuccess, never to
                // onError.
                onSuccess(bean)
            }
        } else {
            onSuccess(bean)
        }
    }
}
