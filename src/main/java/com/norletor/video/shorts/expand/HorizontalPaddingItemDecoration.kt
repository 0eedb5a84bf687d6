/*
 * Supplies horizontal item spacing for a RecyclerView. Each getItemOffsets call hands the view,
 * its parent, a spacing of 8.0f and a RectSpacingSetter built over outRect with mode 0 to the
 * dispatchPagePosition extension. outRect is reached only through that setter.
 */
package com.norletor.video.shorts.expand

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.image.RectSpacingSetter
import app.image.dispatchPagePosition

class HorizontalPaddingItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // 设置item之间的间距8.0f
        view.dispatchPagePosition(
            parent,
            8.0f,
            RectSpacingSetter(outRect, 0)
        )
    }
}
