/*
 * Smooth scroller that aligns the target item with the start of the RecyclerView, top edge
 * vertically and start edge horizontally, instead of the default direction-based alignment.
 */
package com.ex.videosdk.ui.activity

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    // 职责：设置平滑滚动的垂直对齐方式，指定为顶部对齐。
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

    // 职责：设置平滑滚动的水平对齐方式，指定为起始对齐。
    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
