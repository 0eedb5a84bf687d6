/*
 * Lays out RecyclerView items left to right in rows that wrap, like a flow of tags. Each layout
 * pass first scraps the attached children, then walks the adapter positions in order. Each child
 * is measured and placed after the previous one on the current row. When its width with margins
 * would pass the parent width, a new row starts below the tallest child of the row just ended.
 */
package com.ex.videosdk.base.adapter.viewpage2.layoutmanager

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

/**
 * 自动换行 标签
 */
class AutoLineFeedLayoutManager(context: Context) : LinearLayoutManager(context) {

    /**
     * 将item的layoutParams设为自动换行所需要的layoutParams
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        // Wrap-content in both directions lets each item keep its own measured size, which the row
        // packing below depends on.
        return RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * 布局view
     * @param recycler 管理View的回收与再利用
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State?) {
        // 1.分离rv中全部子View(用于重新布局前)
        detachAndScrapAttachedViews(recycler)
        // 2.重新布局
        state?.let {// 数据源
            // 布局要从左到右的添加,每放入一个,就到达了右面的边缘了，所以每次布局时都要从0开始
            var offsetX = 0
            // 存放当前行View中的最大High值，因为一行中如果有多个不同的视图，它们的出来高可能会不同
            var currentLineMaxHigh = 0
            // 当前行顶部起始位置
            var currentLineTop = 0
            // 遍历RecyclerView的所有子View
            for (index in 0 until state.itemCount) {
                // 循环布局每一个item
                val child: View = try {
                    recycler.getViewForPosition(index)
                } catch (e: IndexOutOfBoundsException) {
                    // Positions the recycler cannot supply are skipped, leaving no gap in the
                    // current row.
                    continue
                }
                val params = child.layoutParams as RecyclerView.LayoutParams
                addView(child)
                // Zero used width and height means each child is measured against the whole
                // parent, not against the space already taken in the row.
                measureChildWithMargins(child, 0, 0)// 参三：竖直方向偏移为0，即布局从顶端开始
                // 获取View含边距真实宽度,leftMargin和rightMargin都可以为负数，将副值当成整数相加即可
                var mW = getDecoratedMeasuredWidth(child) + params.leftMargin + params.rightMargin
                // 获取View含边距真实高度
                var mH = getDecoratedMeasuredHeight(child) + params.topMargin + params.bottomMargin

                // offsetX now holds this item's right edge if it joins the current row; e.g. with
                // width 300, a 120-wide item after 200 used gives 320, so it wraps.
                offsetX += mW
                if (offsetX <= width) {
                    // 布局位置
                    layoutDecorated(
                        child,
                        offsetX - mW + params.leftMargin,
                        currentLineTop + params.topMargin,
                        offsetX - params.rightMargin,
                        currentLineTop + mH - params.bottomMargin
                    );
                    // 取出一行中最大的高度作为这一行的高度
                    currentLineMaxHigh = max(currentLineMaxHigh, mH)
                } else {
                    // 换行
                    // 处理一行当中只有一个item过宽的特殊情况(item大于父视图)
                    if (currentLineMaxHigh == 0) {
                        // With an empty current row, the item's own height becomes the row height,
                        // so currentLineTop advances by mH before the item is placed.
                        currentLineMaxHigh = mH
                    }
                    //增加当前Y偏移
                    currentLineTop += currentLineMaxHigh
                    // The new row begins at x 0, so its running right edge is just this item's
                    // width.
                    offsetX = mW
                    layoutDecorated(
                        child,
                        params.leftMargin,
                        currentLineTop + params.topMargin,
                        offsetX  - params.rightMargin,
                        currentLineTop + mH - params.bottomMargin
                    )

                    // 换行后，将当前View高度作为新一行的最大高度
                    currentLineMaxHigh = mH
                }
            }
        }
    }
}
