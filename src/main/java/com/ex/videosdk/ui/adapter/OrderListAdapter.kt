package com.ex.videosdk.ui.adapter

import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.base.adapter.VBViewHolder
import com.ex.videosdk.bean.OrderListItemBean
import com.ex.videosdk.databinding.EvsLayoutItemOrderListBinding

/**
 * The bind does not write any item fields, so each row shows its layout's defaults.
 */
class OrderListAdapter(data: MutableList<OrderListItemBean>) :
    BaseBindingAdapter<EvsLayoutItemOrderListBinding, OrderListItemBean>(data) {
    override fun onBindViewHolder(
        holder: VBViewHolder<EvsLayoutItemOrderListBinding>,
        position: Int,
        item: OrderListItemBean?
    ) {
        holder.binding.run {
        }
    }
}
