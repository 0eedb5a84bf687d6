package app.core

import app.settings.AppPrefs
import com.norletor.video.shorts.R
import com.norletor.video.shorts.adapter.ShortsVpAdapter

suspend fun HomeFragment.invoke(id: Int) {
    // The update runs only while the fragment is not resumed.
    if (isResumed) return

    getAdapter().items.forEachIndexed { index, it ->

        val videoId = it.id
        val likeNum = it.likeCount
        if (videoId == id) {
            val holder = mVpImplRv.findViewHolderForAdapterPosition(index)
            if (holder is ShortsVpAdapter.ShortsViewHolder) {
                val likeView = holder.likeView

                if (AppPrefs.getCollectInfo2().videos.keys.contains(id)) {
                    try {
                        // A liked video shows one more than the stored count, e.g. "41" becomes
                        // "42". Non-numeric counts are shown unchanged.
                        val number = (likeNum.toInt() + 1).toString()
                        likeView.contentText = number
                    } catch (e: NumberFormatException) {
                        likeView.contentText = likeNum
                    }

                    likeView.iconResource = R.drawable.ic_player_liked
                } else {
                    likeView.contentText = likeNum
                    likeView.iconResource = R.drawable.ic_player_like
                }
            } else {
                // If no ShortsViewHolder is bound at that position, the row is rebound through the
                // adapter.
                getAdapter().notifyItemChanged(index)
            }
        }
    }
}
