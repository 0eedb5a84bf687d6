package app.swipe

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import kotlin.math.abs

/**
 * The swipe-back state of one activity; SwipeBackListener is its animator and layout listener.
 * foregroundView is the page being dragged and backgroundView the page beside it; a shadow view on
 * the decor view (made on the first layout unless shadowColor is fully transparent) fades as the
 * page slides away. cancelled is set while a cancelled slide animation ends.
 */
internal class ServiceLauncher(
    val activity: Activity,
    val foregroundView: View,
    val backgroundView: View,
    val shadowColor: Int = Color.parseColor("#7F000000"),
) {
    var cancelled = false

    var shadowView: View? = null

    val decorView: ViewGroup
        get() = activity.window.decorView as ViewGroup

    val layoutListener = SwipeBackListener(this)

    /** The shadow's opacity follows the slide: opaque at rest, clear once slid a full width. */
    fun updateShadow(offset: Int) {
        val width = foregroundView.width
        if (width <= 0) return
        shadowView?.alpha = 1f - (abs(offset).toFloat() / width).coerceIn(0f, 1f)
    }

    companion object {
        /** A slide that snapped back: the window turns opaque again. */
        fun restoreActivity(activity: Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.setTranslucent(false)
            }
        }
    }
}
