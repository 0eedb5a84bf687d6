/*
 * Binds one goods option in a payment dialog: its price, two description lines, an optional label
 * and a background showing whether it is disabled, preselected or plain. The disabled and default
 * flags of each GoodsListBean drive the cell, and disabled takes precedence, so a disabled default
 * item never shows the selected marker.
 */
package com.ex.videosdk.ui.adapter.dialog

import android.text.TextUtils
import com.ex.videosdk.R
import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.base.adapter.VBViewHolder
import com.ex.videosdk.bean.order.GoodsListBean
import com.ex.videosdk.databinding.EvsItemDialogSelectPaymentGoodsBinding
import com.ex.videosdk.ext.util.getResourcesDra
import com.ex.videosdk.ext.view.invisible
import com.ex.videosdk.ext.view.visible

class AdapterPayGoods(val data: MutableList<GoodsListBean>) :
    BaseBindingAdapter<EvsItemDialogSelectPaymentGoodsBinding, GoodsListBean>(data) {

    override fun onBindViewHolder(
        holder: VBViewHolder<EvsItemDialogSelectPaymentGoodsBinding>,
        position: Int,
        item: GoodsListBean?,
    ) {
        holder.binding.apply {
            item?.apply {
                // The price is divided by 100 as a Float, so 1990 displays as 19.9 and 1000 as
                // 10.0.
                tvPrice.text = String.format("%s", (goods_price.toFloat() / 100))
                tvPreDescribe.text = describe_text
                tvDescribe.text = goods_title
                // An empty or null special_text hides the label, since TextUtils.isEmpty treats
                // both alike.
                if (TextUtils.isEmpty(special_text)) {
                    btnLabel.invisible()
                } else {
                    btnLabel.text = special_text
                }

                if (disabled == 1) {
                    tvPaymentGoodsSelected.invisible()
                    root.background = context.getResourcesDra(R.drawable.bg_payment_goods_disable_color)
                } else {
                    // Only an enabled item whose default equals 1 gets the selected background and
                    // a visible marker.
                    if (default == 1) {
                        tvPaymentGoodsSelected.visible()
                        root.background = context.getResourcesDra(R.drawable.bg_payment_goods_selected_color)
                    } else {
                        tvPaymentGoodsSelected.invisible()
                        root.background = context.getResourcesDra(R.drawable.bg_payment_goods_color)
                    }
                }
            }
        }
    }
}
