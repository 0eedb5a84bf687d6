/*
 * Binds a row of page labels, one for each EpisodeTypeBean title. Each label is colored by its
 * isSelect flag, and a separator follows every label except the last.
 */
package com.ex.videosdk.ui.adapter.dialog

import com.ex.videosdk.R
import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.base.adapter.VBViewHolder
import com.ex.videosdk.bean.EpisodeTypeBean
import com.ex.videosdk.databinding.EvsItemDialogSelectEpisodePageNumBinding
import com.ex.videosdk.ext.util.getResourcesColor
import com.ex.videosdk.ext.view.setTextEx
import com.mango.bidding.setTextStyle

class AdapterEpisodePageNum(data: List<EpisodeTypeBean>) :
    BaseBindingAdapter<EvsItemDialogSelectEpisodePageNumBinding, EpisodeTypeBean>(data) {

    override fun onBindViewHolder(
        holder: VBViewHolder<EvsItemDialogSelectEpisodePageNumBinding>,
        position: Int,
        item: EpisodeTypeBean?,
    ) {
        holder.binding.apply {
            // With three items, positions 0 and 1 read like "A   |   " while position 2 shows only
            // its title; items is the list held by the base adapter.
            tvPageNum.setTextEx((if (position != items.size - 1) item?.title + "   |   " else item?.title) ?: "")
                .setTextStyle(
                    context.getResourcesColor(if (item?.isSelect == true) R.color.main_common_button_end_color else R.color.main_edit_text_hint_color),
                    item?.title ?: ""
                )
        }
    }
}
