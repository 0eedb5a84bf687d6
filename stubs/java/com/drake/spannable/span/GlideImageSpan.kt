// Stand-in for the spannable library (not served): an image span whose drawable is loaded with
// Glide (from a resource, URL or any Glide model) and drawn in the line of a TextView, which is
// redrawn once the image arrives.
package com.drake.spannable.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Draws a Glide-loaded drawable inside a TextView line. The first getSize call starts a single
 * load (guarded by requested); when it lands, the drawable is stored and the view's text is
 * reassigned so the line is measured again. Until then the span is only its margins wide (0 px
 * image), and draw paints nothing. getSize widens the line metrics evenly above and below to fit
 * the image height, and draw centres the image on the text's middle.
 */
open class GlideImageSpan(private val view: TextView, private val model: Any) : ReplacementSpan() {

    private var requestOption = RequestOptions()
    private var drawableWidth = 0
    private var drawableHeight = 0
    private var marginLeft = 0
    private var marginRight = 0
    private var drawable: Drawable? = null
    private var requested = false

    fun setRequestOption(option: RequestOptions): GlideImageSpan = apply { requestOption = option }

    /** Draws the image [width] x [height] px (height defaults to width). */
    @JvmOverloads
    fun setDrawableSize(width: Int, height: Int = width): GlideImageSpan = apply {
        drawableWidth = width
        drawableHeight = height
    }

    fun setMarginHorizontal(left: Int, right: Int = left): GlideImageSpan = apply {
        marginLeft = left
        marginRight = right
    }

    private fun load() {
        if (requested) return
        requested = true
        val request = Glide.with(view).load(model).apply(requestOption)
        val w = if (drawableWidth > 0) drawableWidth else com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
        val h = if (drawableHeight > 0) drawableHeight else com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
        request.into(object : CustomTarget<Drawable>(w, h) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                drawable = resource
                view.text = view.text
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                drawable = null
            }
        })
    }

    private fun width(): Int = if (drawableWidth > 0) drawableWidth else drawable?.intrinsicWidth ?: 0

    private fun height(): Int = if (drawableHeight > 0) drawableHeight else drawable?.intrinsicHeight ?: 0

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        load()
        if (fm != null) {
            val font = paint.fontMetricsInt
            val textHeight = font.descent - font.ascent
            val extra = (height() - textHeight).coerceAtLeast(0)
            fm.ascent = font.ascent - extra / 2
            fm.top = fm.ascent
            fm.descent = font.descent + (extra - extra / 2)
            fm.bottom = fm.descent
        }
        return marginLeft + width() + marginRight
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable ?: return
        val w = width()
        val h = height()
        d.setBounds(0, 0, w, h)
        canvas.save()
        val font = paint.fontMetricsInt
        val centerY = y + (font.descent + font.ascent) / 2
        canvas.translate(x + marginLeft, (centerY - h / 2).toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
