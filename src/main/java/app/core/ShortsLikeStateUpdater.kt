/*
 * Updates the like icon and count of each loaded video with a matching id, either on its shown
 * holder or by rebinding the row.
 */
package app.core

import app.settings.AppPrefs
import com.norletor.video.shorts.R
import com.norletor.video.shorts.adapter.ShortsVpAdapter

suspend fun HomeFragment.invoke(id: Int) {
    if (isResumed) return

    adapter.videos.forEachIndexed { index, it ->

        val videoId = it.id
        val likeNum = it.likeNum
        if (videoId == id) {
            val holder = mVpImplRv.findViewHolderForAdapterPosition(index)
            if (holder is ShortsVpAdapter.ShortsViewHolder) {
                val likeView = holder.likeTab

                // A collected id shows likeNum plus one, so "12" becomes "13". Text that is not an
                // Int is shown unchanged.
                if (AppPrefs.collectInfo2.keys.contains(id)) {
                    try {
                        val number = (likeNum.toInt() + 1).toString()
                        likeView.setContentText(number)
                    } catch (e: NumberFormatException) {
                        likeView.setContentText(likeNum)
                    }

                    likeView.setIconResource(R.drawable.ic_player_liked)
                } else {
                    likeView.setContentText(likeNum)
                    likeView.setIconResource(R.drawable.ic_player_like)
                }
            } else {
                // With no ShortsViewHolder at this position, for example when the row is off
                // screen, the row is rebound instead.
                adapter.notifyItemChanged(index)
            }
        }
    }
}
