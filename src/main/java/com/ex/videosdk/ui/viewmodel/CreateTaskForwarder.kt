/*
 * Passes a created task bean unchanged to the wrapped success callback, adding nothing else.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.bean.motivation.CreateTaskBean

internal class CreateTaskForwarder(
    private val onSuccess: (CreateTaskBean) -> Unit,
) : (CreateTaskBean) -> Unit {
    override fun invoke(bean: CreateTaskBean) {
        onSuccess(bean)
    }
}
