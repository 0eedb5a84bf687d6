package app.drawer

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.zhpan.indicator.option.IndicatorOptions

/**
 * Draws one mark per page in a row, the page at [currentPosition] in the selected colour and the
 * others in the normal colour. Subclasses give the shape of one mark.
 */
abstract class BaseDrawer(val options: IndicatorOptions) : IDrawer {
    var currentPosition: Int = 0
    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    protected abstract fun drawMark(canvas: Canvas, rect: RectF)

    override fun draw(canvas: Canvas?) {
        if (canvas == null || options.pageSize <= 0) return
        val width = options.indicatorWidth
        val height = if (options.indicatorHeight > 0f) options.indicatorHeight else width
        // The gap between two marks is one mark's width.
        for (i in 0 until options.pageSize) {
            val left = i * width * 2
            rect.set(left, 0f, left + width, height)
            paint.color = if (i == currentPosition) options.selectedColor else options.normalColor
            drawMark(canvas, rect)
        }
    }
}
