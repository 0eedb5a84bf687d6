/*
 * Gives views a rounded-rectangle outline whose radius scales with the smallest screen width: 12
 * dp at 360 dp, and about 13.7 dp at 411 dp.
 */
package app.image

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.util.TypedValueCompat

class RoundedOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // clipToOutline is set on each outline request, so content is clipped to the rounded
        // shape.
        view.clipToOutline = true
        outline.setRoundRect(
            0, 0, view.width, view.height,
            TypedValueCompat.dpToPx(
                (view.resources.configuration.smallestScreenWidthDp / 360f) * 12f,
                view.context.resources.displayMetrics
            )
        )
    }
}
