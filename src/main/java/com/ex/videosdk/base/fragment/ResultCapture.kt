/*
 * Adapts the callback interface so a successful result lands in a shared reference cell, which
 * BaseVmFragment.onCreateView then polls; errors are only logged.
 */
package com.ex.videosdk.base.fragment

import com.ex.videosdk.service.listener.OnCallbackListener
import com.ex.videosdk.ui.viewmodel.AppViewModel
import com.mango.bidding.ApiError
import log.Logger
import kotlin.jvm.internal.Ref

class ResultCapture(
    private val capture: Ref.ObjectRef<AppViewModel?>
) : OnCallbackListener<Any> {

    fun captureResult(result: AppViewModel) {
        capture.element = result
    }

    override fun onError(error: ApiError?) {
        Logger.logError("BaseVimFragment onCreateView error: ${error?.message}")
    }

    /**
     * The success value is cast to AppViewModel, so any other type throws ClassCastException.
     */
    override fun onSuccess(data: Any) {
        captureResult(data as AppViewModel)
    }
}
