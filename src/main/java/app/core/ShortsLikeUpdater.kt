/*
 * Refreshes the like display of every loaded short whose id matches the given video id. The
 * adapter's videos list is scanned by index. A bound view holder is updated in place from likeNum
 * and LikeRepository's collectMap. A position with no bound holder is instead marked changed, so
 * the adapter rebinds it.
 */
package app.core

import com.norletor.video.shorts.R
import com.norletor.video.shorts.adapter.ShortsVpAdapter
import app.dto.DS
import app.settings.LikeRepository

class ShortsLikeUpdater(private val fragment: ShortsHomeFragment) {

    suspend fun update(it: Int) {
        // Nothing is updated while the fragment is resumed; the scan runs only when it is not.
        if (fragment.isResumed) return
        (fragment.adapter.videos as Iterable<*>).forEachIndexed { index, item ->
            val video = item as DS.Data.Video
            // The scan does not stop at the first match, so every entry with this id is updated.
            if (video.id == it) {
                val viewHolder = fragment.mVpImplRv.findViewHolderForAdapterPosition(index) as? ShortsVpAdapter.ShortsViewHolder
                viewHolder?.let { holder ->
                    val playerTabView = holder.likeTab
                    // A video in collectMap counts as liked and shows one more than likeNum; for
                    // example, "41" shows "42". Text that is not a plain integer is shown as it
                    // is.
                    if (LikeRepository.instance.collectInfo2.collectMap.keys.contains(video.id)) {
                        try {
                            val likesCount = video.likeNum.toInt()
                            playerTabView.setContentText((likesCount + 1).toString())
                        } catch (e: NumberFormatException) {
                            playerTabView.setContentText(video.likeNum)
                        }
                        playerTabView.setIconResource(R.drawable.ic_player_liked)
                    } else {
                        playerTabView.setContentText(video.likeNum)
                        playerTabView.setIconResource(R.drawable.ic_player_like)
                    }
                } ?: run {
                    fragment.adapter.notifyItemChanged(index)
                }
            }
        }
    }
}
