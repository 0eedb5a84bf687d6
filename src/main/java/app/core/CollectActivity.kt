/*
 * Shows the user's collected items in a grid, loaded from the values of
 * AppPrefs.instance.collectInfo2 in setView. The whole list is reloaded from that source whenever
 * a "tag_collect_event" message arrives. A scroll listener shows rightImage once the list is idle
 * past the first rows and hides it while dragging. Tapping rightImage jumps back to the top and
 * hides it, and leftImage calls onBackEvent.
 */
package app.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.DefaultDecoration
import com.drake.brv.PageRefreshLayout
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.drake.brv.utils.models
import com.drake.channel.receiveTag
import com.facebook.appevents.cloudbridge.e_2
import com.norletor.video.shorts.R
import com.norletor.video.shorts.base.BaseActivity
import com.norletor.video.shorts.databinding.ActivityCollectBinding
import app.settings.AppPrefs
import com.drake.brv.annotaion.DividerOrientation

class CollectActivity : BaseActivity<ActivityCollectBinding>(R.layout.activity_collect) {
    companion object {
        const val ZERO = 0

        /** The stability flag the Java callers read (CollectActivity.$stable). */
        @JvmField
        val `$stable`: Int = 0
    }

    override fun onClick(v: View) {
        // Views are matched by identity, so a click from any other view does nothing.
        if (v === binding.leftImage) {
            onBackEvent()
        } else if (v === binding.rightImage) {
            binding.recyclerView.scrollToPosition(0)
            // 8 is View.GONE; the button is hidden because the list is now at its top.
            binding.rightImage.setVisibility(8)
        }
    }

    override fun setData() {
        var refreshLayout: PageRefreshLayout = binding.refreshLayout
        refreshLayout.a1 = false
        refreshLayout.B = false
        refreshLayout = binding.refreshLayout
        refreshLayout.Z0 = false
        refreshLayout.V = true
        refreshLayout.C = false
    }

    override fun setEvents() {
        // Show the back-to-top button only while idle and scrolled past the first rows
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Only IDLE and DRAGGING are handled, so during SETTLING the button keeps its current
            // visibility.
            override fun onScrollStateChanged(recyclerView: RecyclerView, i: Int) {
                when (i) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Assumes the manager set in setView is a HoverGridLayoutManager; any
                        // other layout manager makes this cast throw.
                        val hoverGridLayoutManager =
                            recyclerView.layoutManager as HoverGridLayoutManager
                        val firstVisibleItem = hoverGridLayoutManager.findFirstVisibleItemPosition()

                        // A first visible position of 2 or more shows the button, while 0 or 1
                        // hides it.
                        binding.rightImage.setVisibility(
                            if (firstVisibleItem > 1) View.VISIBLE else View.GONE
                        )
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        binding.rightImage.setVisibility(8)
                    }
                }
            }
        })
        // Each message replaces the whole model list with a new list built from the map's values,
        // in the map's iteration order.
        receiveTag("tag_collect_event") {
            binding.recyclerView.models = AppPrefs.instance.collectInfo2.values.toList()
        }
    }

    override fun setView() {
        immersiveStatusBar(false, binding.container, binding.refreshLayout)
        binding.setOnclickListener(this)
        val recyclerView = binding.recyclerView
        e_2.l(recyclerView, 2)
        val defaultDecoration = DefaultDecoration(recyclerView.context)
        defaultDecoration.b(DividerOrientation.HORIZONTAL)
        defaultDecoration.a(10, true)
        recyclerView.addItemDecoration(defaultDecoration)
        val defaultDecoration2 = DefaultDecoration(recyclerView.context)
        defaultDecoration2.b(DividerOrientation.VERTICAL)
        defaultDecoration2.a(10, true)
        recyclerView.addItemDecoration(defaultDecoration2)
        // Uses the same values source as the tag handler, so the first load and later reloads show
        // the same kind of list.
        e_2.s(
            recyclerView,
            MultiCaseFunction(this, 0)
        )
            .j(AppPrefs.instance.collectInfo2.values.toList())
    }
}
