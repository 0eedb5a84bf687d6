package com.ex.videosdk.bean

/**
 * 订单列表项, as the order screen shows it: pay state, order number and paid amount (yuan).
 */
data class OrderListItemBean(
    val pay_state: Int = 0,
    val order_no: String = "",
    val paid_fee: Float = 0f,
    val goods_name: String = "",
    val pay_time: String = "",
)
