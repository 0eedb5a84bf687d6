/*
 * Consumes home feed results for ShortsHomeFragment. Kind 0 shuffles a page of videos and either
 * installs the ViewPager adapter on first load or appends to it, then stores the page index. Any
 * other kind keeps a non-empty SKU list, but only for subscribers.
 */
package app.core

import app.dto.DS as ApiResponse2
import app.settings.AppPrefs
import app.settings.UserPrefs
import app.image.setTikTokHVSensitivity
import com.drake.statelayout.g_2
import com.norletor.video.shorts.databinding.FragmentHomeHdBinding
import java.util.Collections

/** 数据回调（kind 0 = 视频列表数据，打乱后填充 ViewPager；1 = 列表数据，满足条件时保存到 fragment）。 */
@Suppress("UNCHECKED_CAST")
internal class HomeDataConsumer(private val owner: ShortsHomeFragment, private val kind: Int) : (Any?) -> Unit {
    override operator fun invoke(v: Any?) {
        when (kind) {
            0 -> {
                val response = v as ApiResponse2
                val list = response.data.list
                // The empty state appears only when both the page and the current list are empty.
                // An empty page on top of loaded videos takes the append path and inserts nothing.
                if (list.isEmpty() && owner.adapter.videos.size == 0) {
                    val stateManager = (owner.binding as FragmentHomeHdBinding).stateLayout
                    stateManager.j(g_2.EMPTY, null)
                } else {
                    val shuffled = list.toMutableList()
                    Collections.shuffle(shuffled)
                    if (owner.adapter.videos.size == 0) {
                        val vp = (owner.binding as FragmentHomeHdBinding).viewPager
                        val adapter = owner.adapter
                        adapter.videos.addAll(shuffled)
                        vp.adapter = adapter
                        (owner.binding as FragmentHomeHdBinding).viewPager.setTikTokHVSensitivity()
                    } else {
                        owner.adapter.videos.addAll(shuffled)
                        // The start is taken after addAll: 10 old videos plus 5 new gives a size
                        // of 15, so rows 10 to 14 are inserted.
                        owner.adapter.notifyItemRangeInserted(
                            owner.adapter.videos.size - list.size,
                            list.size
                        )
                    }
                    val b = response.data
                    // With hasNextPage and pages 3, cachedIndex becomes 3 and homePageIndex 2.
                    // Without a next page they become 1 and 0.
                    val data = if (b.hasNextPage) b.pages else 1
                    owner.cachedIndex = data
                    AppPrefs.homePageIndex = data - 1
                }
            }

            else -> {

                val response = v as List<Any>

                if (UserPrefs.isSubscribed() && response.isNotEmpty()) {
                    owner.skuList = response
                }
            }
        }
    }
}
