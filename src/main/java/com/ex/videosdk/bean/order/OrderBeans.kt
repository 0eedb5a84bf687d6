package com.ex.videosdk.bean.order

/**
 * 创建订单结果: the new order and the goods it is for.
 */
data class CreateBean(
    val order_no: String = "",
    val goods_id: Int = 0,
    val goods_title: String = "",
    val goods_type: Int = 1,
    val goods_price: Int = 0,
    val vip_valid_days: Int = 0,
    val unlock_episode_num: Int = 0,
    val video_id: Int = 0,
    val episode_no: String = "",
)

/**
 * 订单状态: pay_state 1 once the payment provider's notification reached the server.
 */
data class CheckBean(
    val order_no: String = "",
    val pay_state: Int = 0,
    val video_id: Int = 0,
    val episode_no: String = "",
)

/**
 * 支付信息: where the payment page for the order is (paymentInfo.body).
 */
data class CreatePayBean(
    val order_no: String = "",
    val paymentInfo: PaymentInfo? = null,
) {
    data class PaymentInfo(val pay_type: Int = 0, val body: String? = null)
}
