/*
 * Redraws the discover list after a like by resubmitting saved collect entries, then redrawing row
 * 0 and each row that holds the liked video.
 */
package app.core

import app.dto.DS as ApiResponse2
import app.settings.AppPrefs
import com.facebook.appevents.cloudbridge.e_2

/**
 * 点赞事件回调：刷新收藏列表，并刷新对应视频条目
 *
 */
suspend fun DiscoverFragment.invoke(id: Int) {
        // This local shadows the fragment's adapter property, so the call below needs this.adapter
        // to reach the field.
        val adapter = e_2.j(binding.recyclerView)

        // The values are reversed and cut to columnCount + 1, so a columnCount of 3 passes at most
        // 4 entries.
        this.adapter?.j(
            AppPrefs.getCollectInfo2().collectMap.values.toList().reversed().take(columnCount + 1)
        )

        adapter.notifyItemChanged(0)
        adapter.y?.forEachIndexed { i, it ->
            if (it is ApiResponse2.Data.Video && it.id == id) {
                // Rows are one past y's indices, so a match at index 2 redraws row 3.
                adapter.notifyItemChanged(i + 1)
            }
        }
}
