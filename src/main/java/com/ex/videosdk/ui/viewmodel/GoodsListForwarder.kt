/*
 * Hands a loaded goods list, as received, to the wrapped success callback without filtering or
 * copying it.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.bean.order.GoodsListBean

internal class GoodsListForwarder(
    private val onSuccess: (List<GoodsListBean>) -> Unit,
) : (List<GoodsListBean>) -> Unit {
    override fun invoke(list: List<GoodsListBean>) {
        onSuccess.invoke(list)
    }
}
