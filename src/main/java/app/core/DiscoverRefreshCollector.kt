package app.core

import app.dto.ApiResponse2
import app.settings.AppPrefs
import com.facebook.appevents.cloudbridge.e_2

/**
 * 点赞事件回调：刷新收藏列表，并刷新对应视频条目
 *
 */
suspend fun DiscoverFragment.invoke(id: Int) {
        val adapter = e_2.j(binding.rvDiscover)

        collectAdapter?.j(
            jb.m_2.Q(jb.m_2.N(jb.m_2.S(AppPrefs.getCollectInfo2().videos.values)), collectMaxIndex + 1)
        )

        adapter.notifyItemChanged(0)
        adapter.y?.forEachIndexed { i, it ->
            if (it is ApiResponse2.Data.Video && it.id == id) {
                // Data index i maps to adapter position i + 1, because position 0 is refreshed on
                // its own above.
                adapter.notifyItemChanged(i + 1)
            }
        }
}
