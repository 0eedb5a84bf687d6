// Stand-in for the spannable library (not served): a text color span.
package com.drake.spannable.span

import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

open class ColorSpan(@ColorInt color: Int) : ForegroundColorSpan(color)
