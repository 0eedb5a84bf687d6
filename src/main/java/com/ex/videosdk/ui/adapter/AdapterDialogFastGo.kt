/*
 * Shows one playback-speed choice per row as the rate followed by "X", so a rate of 1.5 reads
 * "1.5X". The selected entry gets white text on the highlight background, and every other entry
 * gets black text on the grey rounded background.
 */
package com.ex.videosdk.ui.adapter

import com.ex.videosdk.R
import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.base.adapter.VBViewHolder
import com.ex.videosdk.bean.SelectFastGoBean
import com.ex.videosdk.databinding.EvsLayoutItemFastGoBinding
import com.ex.videosdk.ext.util.getResourcesColor
import com.ex.videosdk.ext.util.getResourcesDra
import com.ex.videosdk.ext.view.setTextEx

/**
 * 快进类型
 */
class AdapterDialogFastGo(data: MutableList<SelectFastGoBean>) :
    BaseBindingAdapter<EvsLayoutItemFastGoBinding, SelectFastGoBean>(data) {
    override fun onBindViewHolder(
        holder: VBViewHolder<EvsLayoutItemFastGoBinding>,
        position: Int,
        item: SelectFastGoBean?
    ) {
        holder.binding.run {
            // A null item still renders, as "nullX", because toString on a null rate yields
            // "null".
            tvFastGo.setTextEx(item?.rate.toString()+"X")
            // Both branches set the color and the background, since a recycled holder keeps
            // whatever look its previous row left on it.
            if (item?.isSelect ==true){
                tvFastGo.setTextColor(context.getResourcesColor(R.color.white))
                tvFastGo.background = context.getResourcesDra(R.drawable.bg_change_color_10dp)
            }else{
                tvFastGo.setTextColor(context.getResourcesColor(R.color.black))
                tvFastGo.background = context.getResourcesDra(R.drawable.bg_corners_10dp_textgary)

            }

        }
    }
}
