package app.util

import android.content.res.Resources

object ScreenUtils {
    /**
     * Width of the display in pixels.
     */
    @JvmStatic
    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
