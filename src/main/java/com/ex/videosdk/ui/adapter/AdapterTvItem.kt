/*
 * Binds one video cell of the horizontal lists built by AdapterTv: title, total episode count and
 * cover image.
 */
package com.ex.videosdk.ui.adapter

import com.ex.videosdk.R
import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.base.adapter.VBViewHolder
import com.ex.videosdk.bean.BaseListBean
import com.ex.videosdk.databinding.EvsLayoutItemItemTvlistBinding
import com.ex.videosdk.ext.util.getResourcesString
import com.ex.videosdk.ext.view.load

class AdapterTvItem(data: MutableList<BaseListBean.BaseVideoBean>) :
    BaseBindingAdapter<EvsLayoutItemItemTvlistBinding, BaseListBean.BaseVideoBean>(data) {

    override fun onBindViewHolder(
        holder: VBViewHolder<EvsLayoutItemItemTvlistBinding>,
        position: Int,
        item: BaseListBean.BaseVideoBean?
    ) {
        holder.binding.run {
            tvItemItemTvTitle.text = item?.video_title
            // video_total fills the complete_set_episode pattern. A null item passes a null
            // argument, which the formatter writes as null.
            tvItemItemTvNum.text= String.format(context.getResourcesString(R.string.complete_set_episode),item?.video_total)

            ivItemItemTvImg.load(item?.logo_img)
        }

    }
}
