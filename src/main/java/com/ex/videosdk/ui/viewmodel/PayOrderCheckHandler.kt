/*
 * Polls an order's payment state: pay_state 1 goes straight to onSuccess, and any other value
 * triggers payOrderCheck again after loadingDelay(500) with the retry budget lowered by one.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.bean.order.CheckBean
import com.ex.videosdk.ext.util.loadingDelay

internal class PayOrderCheckHandler(
    private val onSuccess: (Any?) -> Unit,
    private val maxRepeat: Int,
    private val model: HomeVideoViewModel,
    private val orderSn: String,
    private val onError: () -> Unit,
) : (CheckBean) -> Unit {
    override fun invoke(bean: CheckBean) {
        if (bean.pay_state == 1) {
            onSuccess.invoke(bean)
        } else {
            val repeat = maxRepeat
            if (repeat > 0) {
                loadingDelay(500) {
                    model.payOrderCheck(orderSn, repeat - 1, onSuccess, onError)
                }
            } else {
                // With no retries left, an unpaid bean still reaches onSuccess, so callers must
                // check pay_state themselves.
                onSuccess.invoke(bean)
            }
        }
    }
}
