/*
 * Binds one order row: goods name, order number, paid fee and a paid or unpaid label.
 */
package com.ex.videosdk.ui.adapter

import com.ex.videosdk.R
import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.base.adapter.VBViewHolder
import com.ex.videosdk.bean.OrderListItemBean
import com.ex.videosdk.databinding.EvsLayoutItemOrderListBinding

class OrderListAdapter(data: MutableList<OrderListItemBean>) :
    BaseBindingAdapter<EvsLayoutItemOrderListBinding, OrderListItemBean>(data) {
    override fun onBindViewHolder(
        holder: VBViewHolder<EvsLayoutItemOrderListBinding>,
        position: Int,
        item: OrderListItemBean?
    ) {
        holder.binding.run {
            tvOrderGoods.text = item?.goods_name
            tvOrderNo.text = item?.order_no
            // A missing fee falls back to 0f, which "%s" prints as 0.0.
            tvOrderFee.text = String.format("%s", item?.paid_fee ?: 0f)
            // Only pay_state 1 is shown as paid; any other value, or a null item, shows unpaid.
            tvOrderState.setText(if (item?.pay_state == 1) R.string.evs_order_paid else R.string.evs_order_unpaid)
        }
    }
}
