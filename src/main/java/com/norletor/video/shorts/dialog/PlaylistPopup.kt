/*
 * Bottom popup that lists the player's playlist and scrolls to startIndex when n() runs. The
 * playlist may hold MediaFile or FileNode items. l() checks which type it holds, sizes the
 * container, and hands the list to PlaylistAdapterSetup with those flags. startIndex is kept
 * current by Int events received until ON_DESTROY, so a later n() scrolls to the latest index.
 */
package com.norletor.video.shorts.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import com.bumptech.glide.d_2
import com.drake.channel.receiveEvent
import com.facebook.appevents.cloudbridge.e_2
import com.lxj.xpopup.core.BottomPopupView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.databinding.DialogPlayListBinding
import app.dto.FileNode
import app.db.entity.MediaFile
import app.fileopen.PlayerControlView
import app.serialization.AppUtils
import app.model2.TypedIdList
import app.reflect.MiscUtils.intDpToPx as dp2px

@SuppressLint("ViewConstructor")
class PlaylistPopup(
    context: Context,
    private val playlist: List<*>?,
    var startIndex: Int,
    @JvmField val player: PlayerControlView
) : BottomPopupView(context) {
    var binding: DialogPlayListBinding? = null
    val stateHolder: TypedIdList? = d_2.e(0)

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_play_list
    }

    override fun l() {
        binding = DataBindingUtil.bind(popupImplView)

        // 设置容器的 height
        val container = binding?.rootLayout
        if (container != null) {
            val layoutParams = container.layoutParams
            if (layoutParams != null) {
                // Height is the real screen height divided by 1.7 and truncated: 2400 px gives
                // 1411.
                layoutParams.height = (AppUtils.getRealScreenHeight() / 1.7).toInt()
            }
            container.setLayoutParams(layoutParams)
        }

        // 确保 binding 不为空后再初始化 RecyclerView
        if (binding != null && playlist != null) {
            // On an empty list all returns true, so both flags are true; a mixed list makes both
            // false.
            val isMediaFileList = playlist.all { it is MediaFile }
            val isFileNodeList = playlist.all { it is FileNode }
            try {
                val rvPlaylist = binding!!.rvPlaylist
                e_2.m(rvPlaylist, 15)
                e_2.h(rvPlaylist, dp2px(5))
                e_2.s(
                    rvPlaylist,
                    PlaylistAdapterSetup(
                        0,
                        this@PlaylistPopup,
                        isMediaFileList,
                        isFileNodeList
                    )
                ).j(playlist)
            } catch (e: Exception) {
            }
        }


        // Each Int event replaces startIndex, for example 3 becomes 7; the receiver stops at
        // ON_DESTROY.
        receiveEvent<Int>(lifeEvent = Lifecycle.Event.ON_DESTROY) { index ->
            startIndex = index
        }

    }

    override fun n() {
        try {
            // Posted to the view's message queue, so the scroll runs after the current pass and
            // the list set in l() has a chance to lay out first.
            binding?.rvPlaylist?.post {
                binding?.rvPlaylist?.scrollToPosition(startIndex)
            }
        } catch (e: Exception) {

        }
    }

}
