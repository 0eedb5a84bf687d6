/*
 * Provides two RecyclerView helpers. dispatchPagePosition finds an item's layout position, the
 * layout manager's span count and the item count rounded up to whole rows. It passes these, with a
 * dp offset converted to pixels, to a callback. setTikTokHVSensitivity adds an item-touch listener
 * to a ViewPager2's inner RecyclerView. The listener turns a mostly vertical drag over
 * non-interactive content into a single page step and passes other drags on to the parent.
 */
package app.image

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.SeekBar
import androidx.core.util.TypedValueCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

fun View.dispatchPagePosition(
    recyclerView: RecyclerView,
    dpX: Float,
    callback: (Int, Int, Int, Int) -> Unit
) {
    // 当前 item 的位置
    val position = recyclerView.getChildLayoutPosition(this)

    // 计算列数/行数
    val layoutManager = recyclerView.layoutManager
    // GridLayoutManager extends LinearLayoutManager, so it lands in the second branch, and
    // reports its span count in either orientation.
    val spanCount = when (layoutManager) {
        is StaggeredGridLayoutManager -> layoutManager.spanCount
        is LinearLayoutManager -> when (layoutManager.orientation) {
            LinearLayoutManager.VERTICAL -> (layoutManager as? GridLayoutManager)?.spanCount ?: 1
            // A plain horizontal LinearLayoutManager treats the whole list as one row, so the span
            // equals the item count.
            LinearLayoutManager.HORIZONTAL -> (layoutManager as? GridLayoutManager)?.spanCount
                ?: layoutManager.itemCount

            else -> 1
        }

        else -> 1
    }

    // Rounds the count up to a multiple of spanCount; for example, 7 items over 3 spans gives 6 +
    // 3 = 9. With no adapter, total is null and the callback is skipped.
    val total = recyclerView.adapter?.let {
        val count = it.itemCount
        count / spanCount * spanCount + if (count % spanCount > 0) spanCount else 0
    }

    if (total != null) {
        callback(
            position,
            spanCount,
            total,
            TypedValueCompat.dpToPx(dpX, context.resources.displayMetrics).toInt()
        )
    }
}

/**
 * Acts only when the first child is a RecyclerView, which is how ViewPager2 holds its pages. The
 * start point and flag below are captured by the listener and shared across the events of one
 * gesture.
 */
@SuppressLint("ClickableViewAccessibility", "ObsoleteSdkInt")
fun ViewPager2.setTikTokHVSensitivity() {
    (getChildAt(0) as? RecyclerView)?.let { rv ->
        val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        var startX = 0f
        var startY = 0f
        var dragging = false

        rv.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        startX = e.x
                        startY = e.y
                        // 通知系统禁止父View拦截
                        rv.parent?.requestDisallowInterceptTouchEvent(true)
                        dragging = false
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val dx = abs(e.x - startX)
                        val dy = abs(e.y - startY)

                        // 动态计算有效滑动区域（排除可交互区域）
                        val isValidSwipeArea = checkSwipeArea(rv, e.x, e.y)

                        // This check runs on every move event. A move that leans horizontal, or
                        // starts over interactive content, hands interception back to the parent
                        // so the parent can scroll instead.
                        if (isValidSwipeArea && abs(dy) > abs(dx)) {
                            // 垂直滑动优先处理翻页
                            if (dy > touchSlop) {
                                dragging = true
                                // A downward finger move (positive y delta) goes to the previous
                                // page and an upward one to the next, clamped to 0 and itemCount -
                                // 1.
                                if (e.y - startY > 0) {
                                    currentItem = (currentItem - 1).coerceAtLeast(0)
                                } else {
                                    currentItem = (currentItem + 1)
                                        .coerceAtMost(adapter?.itemCount!! - 1)
                                }
                                return true // 完全拦截事件
                            }
                        } else {
                            // 可交互区域放行事件
                            rv.parent?.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
                return false
            }

            // 区域检测
            private fun checkSwipeArea(rv: RecyclerView, x: Float, y: Float): Boolean {
                // findChildViewUnder returns the direct child of rv at that point, so the walk
                // starts at that page view and stops when it reaches rv. An empty spot counts as a
                // valid swipe area.
                val viewHolder = rv.findChildViewUnder(x, y) ?: return true

                // 检测顺序：由内向外逐层检查
                val hierarchy = mutableListOf<View>().apply {
                    var current: View? = viewHolder
                    while (current != null && current !== rv) {
                        add(current)
                        current = current!!.parent as? View
                    }
                }

                // 检查所有可能的可交互控件
                for (view in hierarchy) {
                    // A clickable, long-clickable, text, seek-bar or button view, or one tagged
                    // no_swipe, blocks the page swipe.
                    if (view.isClickable || view.isLongClickable ||
                        view is EditText || view is SeekBar ||
                        view is ImageButton || view is Button ||
                        view.tag == "no_swipe" // 自定义标签
                    ) {
                        return false
                    }
                }
                return true
            }

            // After onInterceptTouchEvent returns true, the rest of the gesture comes here and is
            // ignored, so one drag moves at most one page.
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }
}
