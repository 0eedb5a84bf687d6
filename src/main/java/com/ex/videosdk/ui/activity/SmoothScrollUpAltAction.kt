/*
 * Smoothly scrolls the RecyclerView up by 10 dp, converted to pixels, when invoked as a callback.
 */
package com.ex.videosdk.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.ex.videosdk.ext.view.dp2px

internal class SmoothScrollUpAltAction(private val recyclerView: RecyclerView) : Function0<Unit> {
    // 职责：使 RecyclerView 平滑向上滚动一点。
    override fun invoke() {
        recyclerView.smoothScrollBy(0, -10.dp2px) // 向上滚动 10dp
    }
}
