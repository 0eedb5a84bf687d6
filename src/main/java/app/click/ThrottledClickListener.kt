package app.click

import android.os.SystemClock
import android.view.View

/**
 * A click listener that lets one click through per throttleMillis (c_2.i): clicks that come sooner
 * after the last one let through are dropped. The listener gets the clicked view. kind tells the
 * merged click listeners apart; the callers pass 1, the throttled click.
 */
class ThrottledClickListener(
    private val throttleMillis: Long,
    private val listener: kotlin.jvm.functions.Function1<Any?, Any?>?,
    private val kind: Int
) : View.OnClickListener {

    private var lastClickTime = 0L
    private var clicked = false

    override fun onClick(v: View) {
        // elapsedRealtime is unaffected by wall-clock changes.
        val now = SystemClock.elapsedRealtime()
        if (clicked && now - lastClickTime < throttleMillis) return
        clicked = true
        lastClickTime = now
        listener?.invoke(v)
    }
}
