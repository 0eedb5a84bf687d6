/*
 * Draws text with an outline behind its normal fill. The constructor copies the stroke width and
 * color from XML attributes into a separate stroke paint. onDraw traces every laid-out line into a
 * Path and strokes it, then lets the superclass paint the filled glyphs over it. Under
 * wrap_content, onMeasure replaces the width spec with an exact width taken from the measured text
 * and capped by the parent's limit.
 */
package app.pridara

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.norletor.video.shorts.R

class StrokeTextView @SuppressLint("CustomViewStyleable") @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    /**
     * Starts unbounded and is only replaced by non-EXACTLY specs in onMeasure, so under an EXACTLY
     * spec the cap from an earlier pass still applies.
     */
    private var maxMeasuredWidth = Int.MAX_VALUE  // 最大显示宽度.
    /**
     * Measures the whole text as one run with the fill paint, so line breaks are ignored, and the
     * result is truncated to an Int.
     */
    private val baseTextWidth get() = paint.measureText(text.toString()).toInt()  // 文字原始宽度.
    private var strokeWidth = 0f
    private var strokeColor = Color.BLACK
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        if (attrs != null) {
            with(context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView)) {
                strokeWidth = getDimension(R.styleable.StrokeTextView_strokeWidth, 0f)
                // When attributes are present but strokeColor is not set, the default here is 0, a
                // fully transparent color, not the BLACK field default.
                strokeColor = getColor(R.styleable.StrokeTextView_strokeColor, 0)
                recycle()
            }
        }
        // Rounded to whole pixels. For example, 6.2 + 0.5 truncates to 6.
        strokePaint.strokeWidth = (strokeWidth + 0.5f).toInt().toFloat()
        strokePaint.style = Paint.Style.STROKE
        // A round join keeps sharp glyph corners from spiking outward in the outline.
        strokePaint.strokeJoin = Paint.Join.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        layout?.let { layout ->
            val text = text.toString()
            val linesCount = lineCount

            // 获取第一行文本顶部的坐标（可能包含TextView的padding）.
            val startY = totalPaddingTop  // getTotalPaddingTop()
            for (i in 0..<linesCount) {
                val lineEndIndex = layout.getLineEnd(i)  // 每一行结束字符的位置坐标(不包括).
                val lineText = text.substring(layout.getLineStart(i), lineEndIndex)
                // getLineTop(i + 1) is the bottom of line i, and subtracting that line's descent
                // gives its baseline; for example, top padding 8, line bottom 60 and descent 12
                // put the baseline at 56.
                val textBaselineY = (startY + layout.getLineTop(i + 1) - layout.getLineDescent(i)).toFloat()

                // x坐标应该补偿设置的padding.
                val textBaselineX = (layout.getLineLeft(i) + paddingLeft)

                val path = Path()
                // The outline is built with the fill paint, so it uses the same size and typeface
                // as the glyphs that super.onDraw paints.
                paint.getTextPath(lineText, 0, lineText.length, textBaselineX, textBaselineY, path)
                strokePaint.color = strokeColor
                canvas.drawPath(path, strokePaint)
            }
        }
        // The fill is drawn after the stroke, so it covers the inner half of the outline and only
        // the outer half stays visible.
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMeasureSpec = widthMeasureSpec

        // 只有wrap_content时才重新计算宽度, 并限制在最大宽度内.
        if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // 限制最大宽度.
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
                // An AT_MOST spec records the available size as the width cap; an unspecified one removes it.
                maxMeasuredWidth = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else MeasureSpec.getSize(widthMeasureSpec)
            }

            // 重新计算宽度.
            val measuredWidth = baseTextWidth + paddingLeft + paddingRight + (10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            // For example, text 200 px, padding 16 + 16 and density 3 (10 * 3 + 0.5 gives 30) make
            // 262; an AT_MOST spec of 250 turns this into EXACTLY 250.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                if (measuredWidth > maxMeasuredWidth) maxMeasuredWidth else measuredWidth, MeasureSpec.EXACTLY
            )
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
