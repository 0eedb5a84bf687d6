package app.drawer

import android.graphics.Canvas
import android.graphics.RectF
import com.zhpan.indicator.option.IndicatorOptions

/**
 * Draws each page as a circle (or an oval when width and height differ).
 */
class DefaultDrawer(options: IndicatorOptions) : BaseDrawer(options) {
    override fun drawMark(canvas: Canvas, rect: RectF) {
        canvas.drawOval(rect, paint)
    }
}
