/*
 * Renders a vertical list of menu sections, each with a title, a "more" label and a horizontal
 * RecyclerView filled by a nested AdapterTvItem built from the section's video_list. A click
 * inside a nested list goes to the onVideoListClick callback with the clicked video and its
 * position within that section, not the section's own position.
 */
package com.ex.videosdk.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import com.ex.videosdk.R
import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.base.adapter.VBViewHolder
import com.ex.videosdk.bean.BaseListBean
import com.ex.videosdk.bean.TvListBean
import com.ex.videosdk.databinding.EvsLayoutItemTvlistBinding
import com.ex.videosdk.ext.util.getResourcesString
import com.ex.videosdk.ext.view.init
import com.mango.bidding.setOnItemClick

class AdapterTv(
    data: MutableList<TvListBean.Video>,
    val onVideoListClick: (BaseListBean.BaseVideoBean, Int) -> Unit,
) :
    BaseBindingAdapter<EvsLayoutItemTvlistBinding, TvListBean.Video>(data) {

    override fun onBindViewHolder(
        holder: VBViewHolder<EvsLayoutItemTvlistBinding>,
        position: Int,
        item: TvListBean.Video?
    ) {
        // A missing video_list gives an empty nested list, so the inner RecyclerView still gets an
        // adapter. A fresh nested adapter is built on every bind.
        val data = item?.video_list ?: ArrayList<BaseListBean.BaseVideoBean>()
        val adapterTvItem = AdapterTvItem(data.toMutableList())
        holder.binding.run {
            tvItemTvListTitle.text = item?.menu_name
            tvItemTvListMore.text = context.getResourcesString(R.string.more)
            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            // If the item at the clicked position is null, it is replaced by an empty
            // BaseVideoBean so the callback never receives null.
            adapterTvItem.setOnItemClick { adapter, view, position ->
                onVideoListClick.invoke(adapter.getItem(position) as BaseListBean.BaseVideoBean? ?: BaseListBean.BaseVideoBean(), position)
            }
            recItemTvList.init(linearLayoutManager, adapterTvItem)
        }
    }
}
