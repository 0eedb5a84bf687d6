package util

import android.widget.ImageView

/**
 * Binding adapter for icon images given as drawable resources.
 */
object IconBinder {
    /**
     * Shows the drawable resource; 0 clears the image.
     */
    @JvmStatic
    fun setIcon(view: ImageView, resId: Int) {
        view.setImageResource(resId)
    }
}
