// Stand-in for the text-view helpers R8 merged into com.mango.bidding (not served): a compound drawable
// of a given size in dp on one side (0 left, 1 right, 2 top, 3 bottom), a coloured span, and a text
// coloured and sized as a whole.
package com.mango.bidding

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat

private fun TextView.dp(v: Int): Int = (v * resources.displayMetrics.density + 0.5f).toInt()

fun TextView.setDrawable(width: Int, height: Int, gravity: Int, res: Int): TextView {
    if (res == 0 || width <= 0 || height <= 0) {
        setCompoundDrawables(null, null, null, null)
        return this
    }
    val d = ContextCompat.getDrawable(context, res) ?: return this
    d.setBounds(0, 0, dp(width), dp(height))
    when (gravity) {
        0 -> setCompoundDrawables(d, null, null, null)
        1 -> setCompoundDrawables(null, null, d, null)
        2 -> setCompoundDrawables(null, d, null, null)
        else -> setCompoundDrawables(null, null, null, d)
    }
    return this
}

fun TextView.setTextDrawable(width: Int, height: Int, gravity: Int, res: Int): TextView = setDrawable(width, height, gravity, res)

fun TextView.setIconDrawable(width: Int, height: Int, gravity: Int, res: Int): TextView = setDrawable(width, height, gravity, res)

/** Sets the text in one colour, bold. */
fun TextView.setTextStyle(color: Int, text: String): TextView {
    val s = SpannableString(this.text)
    val start = s.indexOf(text).coerceAtLeast(0)
    val end = (start + text.length).coerceAtMost(s.length)
    s.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    setText(s)
    setTypeface(typeface, if (color != 0) Typeface.BOLD else Typeface.NORMAL)
    return this
}

/** Colours the characters start until end of the current text. */
fun TextView.setColorSpan(color: Int, start: Int, end: Int): TextView {
    val current = text
    val s = if (current is Spannable) current else SpannableString(current)
    if (start in 0..end && end <= s.length) s.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    setText(s, TextView.BufferType.SPANNABLE)
    return this
}

/** Colours (and sizes, in px) the first occurrence of part in the view's text. */
fun changeColorSingle(view: TextView, color: Int, part: String?, size: Int) {
    if (part.isNullOrEmpty()) return
    val current = view.text
    val index = current.indexOf(part)
    if (index < 0) return
    val s = if (current is Spannable) current else SpannableString(current)
    s.setSpan(ForegroundColorSpan(color), index, index + part.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (size > 0) s.setSpan(AbsoluteSizeSpan(size), index, index + part.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    view.setText(s, TextView.BufferType.SPANNABLE)
}
