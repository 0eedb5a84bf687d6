/*
 * Computes per-item offsets for a vertical grid so that the items in each row share the spacing
 * evenly. The column comes from the adapter position modulo spanCount, and the left and right
 * insets are split by column. includeEdge decides whether the outer sides and the first row's top
 * also get spacing.
 */
package com.ex.videosdk.ui.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration : RecyclerView.ItemDecoration {
    // 分割线宽度 默认0
    private var spacing = 0

    // 一行item数量
    private var spanCount // 只考虑竖向
            = 0

    // true以上下左右都加分割线
    private var includeEdge = false

    constructor(spanCount: Int, spacing: Int, includeEdge: Boolean) {
        this.spanCount = spanCount
        this.spacing = spacing
        this.includeEdge = includeEdge
    }

    // 核心方法
    // 布局的设置细节
    override fun getItemOffsets(
        outRect: Rect, // 分割线
        view: View,  // 具体的ItemView
        parent: RecyclerView, // RecyclerView
        state: RecyclerView.State
    ) {
        // 得到当前孩子在第几行第几列
        val childLayoutPosition = parent.getChildAdapterPosition(view)
        // 当前孩子的列

        var column = 0
        // With spanCount 0 or less, the whole position is used as the column, and the side insets
        // below take fixed values instead of dividing by spanCount.
        column = if (spanCount > 0) {
            childLayoutPosition % spanCount
        } else {
            childLayoutPosition
        }

        if (includeEdge) {
            // 设置分割线区域 从左开始计算 实现有有边距
            // leftEdge = spanCount-column/spanCount * spacing
            // rightEdge = (column+1)/spanCount *  spacing
            if (spanCount > 0) {
                // Example with spanCount 3 and spacing 30: columns 0, 1 and 2 get left 30, 20, 10
                // and right 10, 20, 30, so each inner gap (10+20, 20+10) and both outer edges come
                // to 30.
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount
            } else {
                outRect.left = spacing
                outRect.right = outRect.left
            }
            // 第一行顶部加分割线
            if (childLayoutPosition < spanCount) {
                outRect.top = spacing
            }
            // 底部每行都有分割线
            outRect.bottom = spacing
        } else {
            // leftEdge = column /spanCount * spacing
            // rightEdge = (spanCount-column)/spanCount *spacing
            if (spanCount > 0) {
                // Example with spanCount 3 and spacing 30: left is 0, 10, 20 and right is 20, 10,
                // 0, so each inner gap totals 30 and the outer edges get none.
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
            } else {
                outRect.left = 0
                outRect.right = 0
            }
            // 第一行不要顶部加分割线
            if (childLayoutPosition >= spanCount) {
                outRect.top = spacing
            }
        }
    }
}
