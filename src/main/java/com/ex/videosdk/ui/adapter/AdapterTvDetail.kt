/*
 * Binds a detailed video row with cover, title, episode total, tags, introduction, a "watch now"
 * label with a play icon, and a follow button. The follow button's text, icon and color depend on
 * is_favorites. Only is_favorites equal to 0 counts as not followed; any other value, and also a
 * null item, shows the followed state.
 */
package com.ex.videosdk.ui.adapter

import com.ex.videosdk.R
import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.base.adapter.VBViewHolder
import com.ex.videosdk.bean.TvDetaiListlBean
import com.ex.videosdk.databinding.EvsLayoutItemTvDetailBinding
import com.ex.videosdk.ext.util.getResourcesColor
import com.ex.videosdk.ext.util.getResourcesString
import com.ex.videosdk.ext.view.load
import com.ex.videosdk.ext.view.setTextEx
import com.mango.bidding.setIconDrawable

class AdapterTvDetail(data: MutableList<TvDetaiListlBean.DetailList>) :
    BaseBindingAdapter<EvsLayoutItemTvDetailBinding, TvDetaiListlBean.DetailList>(data) {
    override fun onBindViewHolder(
        holder: VBViewHolder<EvsLayoutItemTvDetailBinding>,
        position: Int,
        item: TvDetaiListlBean.DetailList?
    ) {
        holder.binding.run {
            ivItemTvDetailImg.load(item?.logo_img)
            tvItemTvDetailTitle.text = item?.video_title
            tvItemTvDetailNum.text = String.format(
                context.getResourcesString(R.string.complete_set_episode),
                item?.video_total
            )

            // joinToString separates with ", " by default, and replace then turns each comma into
            // a space. So tags ["a","b"] become "a  b" with two spaces, and commas inside a single
            // tag are replaced too.
            tvItemTvDetailTag.text = item?.tag_list?.joinToString { it }?.replace(",", " ")
            tvItemTvDetailIntroduce.text = item?.introduce
            tvItemTvDetailWatched.setTextEx(context.getResourcesString(R.string.watch_now))
                .setIconDrawable(15, 15, 0, R.mipmap.icon_play_black)
            tvItemTvDetailChasing.setTextEx(if (item?.is_favorites ==0) context.getResourcesString(R.string.chase) else context.getResourcesString(R.string.chased_after))
                .also {
                    // The 20 by 20 size and the add-list icon are passed only in the not-followed
                    // state; the followed state passes 0 for the size and icon arguments.
                    it.setIconDrawable(
                        if (item?.is_favorites ==0) 20 else 0,
                        if (item?.is_favorites ==0) 20 else 0,
                        0,
                        if (item?.is_favorites ==0) R.mipmap.icon_add_list else 0
                    )
                    // As with the text and icon, the color is chosen from is_favorites, so a
                    // recycled holder never keeps the previous row's state.
                    it.setTextColor(if (item?.is_favorites ==0) context.getResourcesColor(R.color.black) else context.getResourcesColor(R.color.main_header_login_color))
                }
        }

    }
}
