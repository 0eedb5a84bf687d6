/*
 * Holds one goods entry with all fields defaulted; goodsType defaults to 1, not 0.
 */
package com.ex.videosdk.bean.order

data class PaymentGoodsBean(
    val goodsId : Int = 0,
    val goodsTitle : String = "",
    val goodsType : Int = 1,
    val goodsPrice: Int = 0, //商品价格
    val vipValidDays: Int = 0, //vip 有效天数
    val unlockEpisodeNum: Int = 0, //解锁集数
)
