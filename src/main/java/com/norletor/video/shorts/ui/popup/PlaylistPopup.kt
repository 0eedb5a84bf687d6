/*
 * Shows a bottom sheet that lists playlist items in a RecyclerView and returns to the player when
 * a row is tapped. The sheet height is a share of the screen height. The list is set up once in
 * l(), and the stored position is scrolled into view several times afterwards. When every item is
 * a CollectItem, tapping a row also moves the player's pager to that stored position.
 */
package com.norletor.video.shorts.ui.popup

import android.annotation.SuppressLint
import android.content.Context

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle

import com.bumptech.glide.d_2
import app.reflect.MiscUtils
import com.lxj.xpopup.core.BottomPopupView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.databinding.P2DialogPlayListBinding

import entity.CollectItem
import media.VideoPlayerView
import recycler.gridLayoutManager
import recycler.itemDecoration
import recycler.setup
import scope.LifecycleBoundScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class PlaylistPopup(
    context: Context?,
    private val items: List<Any?>?,
    private var position: Int,
    private val listener: VideoPlayerView?,
) : BottomPopupView(context) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    public override fun getImplLayoutId(): Int {
        return R.layout.p2_dialog_play_list
    }

    var binding: P2DialogPlayListBinding? = null

    public override fun l() {
        //绑定xml布局文件
        binding = DataBindingUtil.bind(popupImplView)

        binding?.rootLayout?.let {
            val layoutParams = it.layoutParams
            // Height is the screen height divided by 1.7; for example, 2400 px gives 1411 px.
            layoutParams?.height = (resources.displayMetrics.heightPixels / 1.7).toInt()
            it.layoutParams = layoutParams
        }

        if (binding != null) {
            items?.let { items ->
                val isCollectItems = items.all { it is CollectItem }

                // Any exception while setting up the list is swallowed, leaving an empty list.
                try {
                    val rvPlaylist = binding!!.playlistView
                    rvPlaylist.gridLayoutManager(15)
                    // A 5 dp spacing is converted to pixels for the decoration.
                    rvPlaylist.itemDecoration(MiscUtils.intDpToPx(5))
                    rvPlaylist.setup {
                        onClick(R.id.layoutParent) {
                            // all() returns true for an empty list, so an empty list also counts
                            // as CollectItems.
                            if (isCollectItems) {
                                // The pager moves to the popup's stored position, not to the
                                // tapped row's index, without animation.
                                listener?.drakeRecyclerView?.setCurrentItem(position, false)
                            }
                            dismiss()
                        }
                    }.renderList(items)
                } catch (e: Exception) {

                }
            }
        }

        // 列表渲染后滚动到当前播放位置
        val scrollToCurrent: suspend CoroutineScope.() -> Unit = {
            binding?.playlistView?.layoutManager?.scrollToPosition(position)
            delay(1000)
            binding?.playlistView?.post { binding?.playlistView?.layoutManager?.scrollToPosition(position) }
            delay(3000)
            binding?.playlistView?.layoutManager?.scrollToPosition(position)
        }
        // The scroll runs at once, again after about 1 s through post, and once more after about 4
        // s, each time reading the binding anew so a null binding makes it a no-op.
        LifecycleBoundScope(this, Lifecycle.Event.ON_DESTROY).launch {
            scrollToCurrent()
        }
    }

    /**
     * Posts one more scroll to the stored position; any exception is ignored.
     */
    public override fun n() {
        try {
            binding?.playlistView?.post {
                binding?.playlistView?.scrollToPosition(position)
            }
        } catch (e: Exception) {

        }
    }

}
