/*
 * Holds one goods entry with defaults for every field; only default and disabled are var and can
 * change after construction.
 */
package com.ex.videosdk.bean.order

data class GoodsListBean(
    val goods_id: Int = 0,
    val goods_type: Int = 0,
    val goods_title: String = "",
    val goods_price: Int = 0,
    val describe_text: String = "",
    val vip_valid_days: Int = 0,
    val unlock_episode_num: Int = 0,
    val special_text: String = "",
    var default: Int = 0,
    val pay_strategy_id: Int = 0,
    var disabled: Int = 0
)
