// Stand-in for the BRV library (not served): an ItemDecoration that leaves divider gaps between
// items (rows, columns or both), optionally at the leading/trailing edges, for linear and grid lists.
package com.drake.brv

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation
import kotlin.math.roundToInt

open class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    var orientation = DividerOrientation.HORIZONTAL

    /** gap before the first row/column */
    var startVisible = false

    /** gap after the last row/column */
    var endVisible = false

    var b: Boolean
        get() = startVisible
        set(value) { startVisible = value }

    var c: Boolean
        get() = endVisible
        set(value) { endVisible = value }

    /** divider size in px */
    var size = 1
        private set

    private var enabled: (BindingAdapter.BindingViewHolder.() -> Boolean)? = null

    /** Sets the divider size; [dp] tells whether [width] is in dp. */
    @JvmOverloads
    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) (width * context.resources.displayMetrics.density).roundToInt() else width
    }

    fun a(width: Int, dp: Boolean) = setDivider(width, dp)

    fun b(orientation: DividerOrientation) {
        this.orientation = orientation
    }

    /** Only items for which [block] answers true get a divider. */
    fun onEnabled(block: BindingAdapter.BindingViewHolder.() -> Boolean) {
        enabled = block
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val check = enabled
        if (check != null) {
            val holder = parent.getChildViewHolder(view)
            if (holder !is BindingAdapter.BindingViewHolder || !check(holder)) return
        }
        val count = parent.adapter?.itemCount ?: 0
        when (val lm = parent.layoutManager) {
            is GridLayoutManager -> gridOffsets(outRect, lm, position, count)
            is LinearLayoutManager -> {
                val before = if (position == 0 && startVisible) size else 0
                val after = if (position == count - 1 && !endVisible) 0 else size
                if (lm.orientation == RecyclerView.VERTICAL) outRect.set(0, before, 0, after)
                else outRect.set(before, 0, after, 0)
            }
        }
    }

    private fun gridOffsets(outRect: Rect, lm: GridLayoutManager, position: Int, count: Int) {
        val spanCount = lm.spanCount
        val lookup = lm.spanSizeLookup
        val spanIndex = lookup.getSpanIndex(position, spanCount)
        val spanSize = lookup.getSpanSize(position)
        val group = lookup.getSpanGroupIndex(position, spanCount)
        val lastGroup = lookup.getSpanGroupIndex(count - 1, spanCount)
        // gaps across the scrolling axis (between columns of a vertical grid)
        var crossStart = 0
        var crossEnd = 0
        if (orientation != DividerOrientation.HORIZONTAL) {
            if (startVisible || endVisible) {
                crossStart = size - spanIndex * size / spanCount
                crossEnd = (spanIndex + spanSize) * size / spanCount
            } else {
                crossStart = spanIndex * size / spanCount
                crossEnd = size - (spanIndex + spanSize) * size / spanCount
            }
        }
        // gaps along the scrolling axis (between rows of a vertical grid)
        var mainStart = 0
        var mainEnd = 0
        if (orientation != DividerOrientation.VERTICAL) {
            mainStart = if (group == 0 && startVisible) size else 0
            mainEnd = if (group == lastGroup && !endVisible) 0 else size
        }
        if (lm.orientation == RecyclerView.VERTICAL) outRect.set(crossStart, mainStart, crossEnd, mainEnd)
        else outRect.set(mainStart, crossStart, mainEnd, crossEnd)
    }
}
