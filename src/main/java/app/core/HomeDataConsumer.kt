package app.core

import app.dto.ApiResponse2
import app.settings.AppPrefs
import app.repository.OptimizeInstall
import app.widget.ViewPagerHelper
import com.drake.statelayout.g_2
import com.norletor.video.shorts.databinding.FragmentHomeHdBinding
import java.util.Collections

/** 数据回调（kind 0 = 视频列表数据，打乱后填充 ViewPager；1 = 列表数据，满足条件时保存到 fragment）。 */
@Suppress("UNCHECKED_CAST")
internal class HomeDataConsumer(private val kind: Int, private val owner: ShortsHomeFragment) : (Any) -> Any {
    override operator fun invoke(v: Any): Any {
        when (kind) {
            0 -> {
                val response = v as ApiResponse2
                val list = response.data.videos
                // The empty view appears only when both the response and the adapter are empty. An
                // empty page on top of existing items still updates the paging fields.
                if (list.isEmpty() && owner.getAdapter().items.size == 0) {
                    val stateManager = (owner.binding as FragmentHomeHdBinding).stateLayout
                    stateManager.j(g_2.EMPTY, null)
                } else {
                    val shuffled = jb.m_2.U(list)
                    // Each page is shuffled on its own before being appended.
                    Collections.shuffle(shuffled)
                    // First page: items are filled before the adapter is attached, so the pager
                    // starts populated.
                    if (owner.getAdapter().items.size == 0) {
                        val vp = (owner.binding as FragmentHomeHdBinding).viewPager
                        val adapter = owner.getAdapter()
                        adapter.items.addAll(shuffled)
                        vp.adapter = adapter
                        ViewPagerHelper.setup((owner.binding as FragmentHomeHdBinding).viewPager)
                    } else {
                        owner.getAdapter().items.addAll(shuffled)
                        // The insert starts at new size minus page size, e.g. 10 old plus 5 new
                        // inserts 5 at position 10.
                        owner.getAdapter().notifyItemRangeInserted(
                            owner.getAdapter().items.size - list.size,
                            list.size
                        )
                    }
                    val b = response.data
                    // With no more pages, the page falls back to 1. homePageIndex is stored one
                    // lower, e.g. page 3 saves 2.
                    val data = if (b.hasMore) b.page else 1
                    owner.maxPreload = data
                    AppPrefs.homePageIndex = data - 1
                }
            }

            else -> {

                val response = v as List<Any>

                // An empty list never replaces productList.
                if (OptimizeInstall.isReady() && response.isNotEmpty()) {
                    owner.productList = response
                }
            }
        }
        return Unit
    }
}
