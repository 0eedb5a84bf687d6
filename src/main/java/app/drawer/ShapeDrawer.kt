package app.drawer

import android.graphics.Canvas
import android.graphics.RectF
import com.zhpan.indicator.option.IndicatorOptions

/**
 * Draws each page as a bar: [shape] 0 gives square-cornered dashes, 1 gives rounded rectangles.
 */
class ShapeDrawer(options: IndicatorOptions, private val shape: Int) : BaseDrawer(options) {
    override fun drawMark(canvas: Canvas, rect: RectF) {
        if (shape == 0) {
            canvas.drawRect(rect, paint)
        } else {
            val radius = minOf(rect.width(), rect.height()) / 2f
            canvas.drawRoundRect(rect, radius, radius, paint)
        }
    }
}
