/*
 * Binds each past search entry as a list row that shows its search_name.
 */
package com.ex.videosdk.ui.adapter.dialog

import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.base.adapter.VBViewHolder
import com.ex.videosdk.bean.video.VideoHistoryBean
import com.ex.videosdk.databinding.EvsItemVideoSearchHistoryBinding

class AdapterSearchHistory(val data: MutableList<VideoHistoryBean>) :
    BaseBindingAdapter<EvsItemVideoSearchHistoryBinding, VideoHistoryBean>(data) {

    override fun onBindViewHolder(
        holder: VBViewHolder<EvsItemVideoSearchHistoryBinding>,
        position: Int,
        item: VideoHistoryBean?,
    ) {
        holder.binding.apply {
            // A null item assigns nothing, so the row keeps whatever text its view already held.
            item?.apply {
                tvHistoryData.text = search_name
            }
        }
    }
}
