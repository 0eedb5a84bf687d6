/*
 * Forwards each CreatePayBean to an optional success callback; when that callback is null,
 * invoking does nothing.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.bean.order.CreatePayBean

internal class CreatePaySuccessCallback(
    private val success: ((CreatePayBean) -> Unit)?
) : (CreatePayBean) -> Unit {
    override fun invoke(it: CreatePayBean) {
        success?.let { it1 -> it1(it) }
    }
}
