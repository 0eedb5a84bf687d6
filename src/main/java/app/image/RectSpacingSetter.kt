package app.image

import android.graphics.Rect

/**
 * The dispatchPagePosition callback of the padding item decorations: sets [outRect] for the item at
 * position (of total, in rows/columns of spanCount) to a gap of px pixels. [orientation] 0 spaces a
 * horizontal list (a gap before each item and after the last), 1 a vertical one (a gap above each
 * row and below the last row).
 */
class RectSpacingSetter(private val outRect: Rect, private val orientation: Int) : (Int, Int, Int, Int) -> Unit {
    override fun invoke(position: Int, spanCount: Int, total: Int, px: Int) {
        if (position < 0) return
        if (orientation == 0) {
            outRect.left = px
            if (position == total - 1) outRect.right = px
        } else {
            outRect.top = px
            if (position >= total - spanCount) outRect.bottom = px
        }
    }
}
