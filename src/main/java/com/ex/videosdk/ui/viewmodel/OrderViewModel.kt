package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.base.BCApplication
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.bean.OrderListItemBean
import com.ex.videosdk.bean.PageListBean
import com.ex.videosdk.bean.order.OrderListItemBean as OrderItem
import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.ex.videosdk.util.ToastUtil
import com.mango.bidding.ApiRequestGate
import com.zjch.common.network.base.AppException

/**
 * 订单列表ViewModel: pages of the user's orders, through ApiViewModel.getOrderList.
 */
class OrderViewModel : BaseViewModel() {
    /** The last page loaded (1 after a refresh). */
    var orderPage = 0
        private set

    /**
     * Loads the first page (isRefresh) or the next one; result gets the rows and whether the page
     * was a refresh.
     */
    fun getOrderList(isRefresh: Boolean, result: (List<OrderListItemBean>, Boolean) -> Unit) {
        if (!BCApplication.hasApiViewModel()) {
            ToastUtil.show("api未启用")
            return
        }
        val next = if (isRefresh) 1 else orderPage + 1
        // The list needs a session: the same gate as the other screens logs in first when needed.
        ApiRequestGate.request(object : OnApiCallbackListener<String> {
            override fun onSuccess(data: String) {
                BCApplication.gApiViewModelInstance.getOrderList(next, object : OnApiCallbackListener<PageListBean<OrderItem>> {
                    override fun onSuccess(data: PageListBean<OrderItem>) {
                        orderPage = next
                        result(data.list.map { OrderListItemBean(it.pay_state, it.order_no, it.paid_fee, it.goods_name, it.pay_time) }, isRefresh)
                    }

                    override fun onError(e: AppException) = ToastUtil.show(e.errMessage)
                })
            }

            override fun onError(e: AppException) = ToastUtil.show(e.errMessage)
        })
    }
}
