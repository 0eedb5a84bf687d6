/*
 * Binds each row of the followed-series list from a BaseListBean.BaseVideoBean handed in by
 * BaseBindingAdapter: cover image, title, total episode count and last episode watched.
 */
package com.ex.videosdk.ui.adapter

import com.ex.videosdk.R
import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.base.adapter.VBViewHolder
import com.ex.videosdk.bean.BaseListBean
import com.ex.videosdk.databinding.EvsLayoutItemChasingBinding
import com.ex.videosdk.ext.util.getResourcesString
import com.ex.videosdk.ext.view.load

/**
 * 追剧列表
 */
class AdapterChasing(data: MutableList<BaseListBean.BaseVideoBean>) :
    BaseBindingAdapter<EvsLayoutItemChasingBinding, BaseListBean.BaseVideoBean>(data) {
    override fun onBindViewHolder(
        holder: VBViewHolder<EvsLayoutItemChasingBinding>,
        position: Int,
        item: BaseListBean.BaseVideoBean?
    ) {
        holder.binding.run {
            ivItemCasingImg.load(item?.logo_img)
            tvItemCasingTitle.text = item?.video_title

            // The resource string is used as a format pattern. A null item gives a null argument,
            // and Java's formatter writes that as the text null instead of failing.
            tvItemCasingNum.text = String.format(
                context.getResourcesString(R.string.complete_set_episode),
                item?.video_total
            )
            tvItemCasingViewedNum.text = String.format(
                context.getResourcesString(R.string.watch_episode),
                item?.last_episode_no
            )
        }
    }
}
