/*
 * Deferred action that re-runs the view model's payment check for one order, with the retry budget
 * reduced by one.
 */
package com.ex.videosdk.ui.viewmodel

internal class RetryPayOrderTask(
    private val model: HomeVideoViewModel,
    private val orderSn: String,
    private val maxRepeat: Int,
    private val success: (Any?) -> Unit,
    private val error: () -> Unit
) : () -> Unit {
    override fun invoke() {
        model.payOrderCheck(orderSn, maxRepeat - 1, success, error)
    }
}
