/*
 * Binds one episode cell in an episode selection list, driven by two flags on each
 * EpisodeTypeBean: isLock equal to 1 and isSelect. The lock icon, the cell background and the
 * title color are set on every bind in both branches, so a recycled cell keeps nothing from its
 * previous item. The activity passed in is stored but not read while binding.
 */
package com.ex.videosdk.ui.adapter.dialog

import androidx.appcompat.app.AppCompatActivity
import com.ex.videosdk.R
import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.base.adapter.VBViewHolder
import com.ex.videosdk.bean.EpisodeTypeBean
import com.ex.videosdk.databinding.EvsItemDialogSelectEpisodeNoBinding
import com.ex.videosdk.ext.util.getResourcesColor
import com.ex.videosdk.ext.util.getResourcesDra
import com.ex.videosdk.ext.view.invisible
import com.ex.videosdk.ext.view.setTextEx
import com.ex.videosdk.ext.view.visible

class AdapterEpisodeNo(val data: MutableList<EpisodeTypeBean>, val activity: AppCompatActivity) :
    BaseBindingAdapter<EvsItemDialogSelectEpisodeNoBinding, EpisodeTypeBean>(data) {

    override fun onBindViewHolder(
        holder: VBViewHolder<EvsItemDialogSelectEpisodeNoBinding>,
        position: Int,
        item: EpisodeTypeBean?,
    ) {
        holder.binding.apply {
            // A null item falls to the else branch and shows as an unlocked, unselected cell.
            if (item?.isLock == 1) {
                ivEpisodeLockIcon.visible()
                root.background = context.getResourcesDra(if (item.isSelect) R.drawable.bg_change_color_10dp else R.color.color_FBF8F3)
            } else {
                root.background = context.getResourcesDra(if (item?.isSelect == true) R.drawable.bg_change_color_10dp else R.drawable.bg_corners_10dp_f9faff)
                ivEpisodeLockIcon.invisible()
            }
            // Selection outranks lock for the title color: a locked and selected episode gets
            // white, a locked unselected one color_BDAC80, and every other one black.
            tvEpisodeNo.setTextEx(item?.title ?: "").setTextColor(context.getResourcesColor(if (item?.isSelect == true) R.color.white else if (item?.isLock == 1) R.color.color_BDAC80 else R.color.black))
        }
    }
}
