package com.bumptech.glide

import android.os.SystemClock
import android.view.View

/**
 * Click listener that drops a tap coming less than [interval] ms after the last one it passed on,
 * so one press cannot start an action twice.
 */
fun View.setOnDebounceClickListener(interval: Long, block: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { v ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= interval) {
            lastClick = now
            block(v)
        }
    }
}
