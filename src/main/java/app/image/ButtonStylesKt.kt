/*
 * Builds rounded, white-outlined gradient backgrounds for BLTextView buttons from either a
 * selection flag or a status code, using DrawableCreator. Both functions set isEnabled and replace
 * the background on every call, so they can be called again whenever state changes.
 * updateStatusButton also sets the label text and shows or hides an ad-tag ImageView that the
 * caller passes in.
 */
package app.image

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.reflect.MiscUtils
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView
import com.norletor.video.shorts.R

/**
 * The enabled state mirrors isSelected, so an unselected button also stops taking clicks.
 */
fun BLTextView.applyButtonStyle(isSelected: Boolean) {
    isEnabled = isSelected
    this.background = DrawableCreator.Builder()
        .setCornersRadius(MiscUtils.dpToPx(20))
        .setStrokeColor(context.getColor(R.color.white))
        .setStrokeWidth(MiscUtils.dpToPx(1))
        .setGradientAngle(90)
        .apply {
            if (isSelected) {
                setGradientColor(
                    context.getColor(R.color.theme),
                    context.getColor(R.color.theme_sec)
                )
            } else {
                setGradientColor(
                    android.graphics.Color.parseColor("#676666"),
                    android.graphics.Color.parseColor("#797979")
                )
            }
        }
        .build()
}

fun android.view.View.setRoundOutline() {
    outlineProvider = RoundedOutlineProvider()
}

fun BLTextView.updateStatusButton(status: Int, isSelected: Boolean, ivAdTag :ImageView  ) {
    // Only status 2 disables the button; every other value, including unknown ones, leaves it
    // clickable.
    isEnabled = status != 2

    this.background = DrawableCreator.Builder()
        .setCornersRadius(MiscUtils.dpToPx(20))
        .setStrokeColor(context.getColor(R.color.white))
        .setStrokeWidth(MiscUtils.dpToPx(1))
        .setGradientAngle(90)
        .apply {
            // Selection wins over status. When selected, only status 2 gets the fixed hex colours
            // and hides the tag. When not selected, status 1 and 3 get the theme gradient and the
            // tag shows just for 1; for example, status 3 unselected gives theme colours and a
            // hidden tag.
            if (isSelected) {
                if (status == 2) {
                    setGradientColor(
                        android.graphics.Color.parseColor("#676666"),
                        android.graphics.Color.parseColor("#797979")
                    )
                    ivAdTag.setVisible(false)
                }else{
                    setGradientColor(
                        context.getColor(R.color.theme),
                        context.getColor(R.color.theme_sec)
                    )
                    ivAdTag.setVisible(true)
                }
            } else {
                when (status) {
                    1, 3 -> {
                        setGradientColor(
                            context.getColor(R.color.theme),
                            context.getColor(R.color.theme_sec)
                        )
                        ivAdTag.setVisible(status == 1)
                    }
                    else -> {
                        setGradientColor(
                            android.graphics.Color.parseColor("#676666"),
                            android.graphics.Color.parseColor("#797979")
                        )
                        ivAdTag.setVisible(false)
                    }
                }

            }
        }
        .build()

    // The label ignores isSelected: 1 maps to get, 2 to completed, and any other value to
    // to_complete.
    this.text = when (status) {
        1 -> context.getString(R.string.get)
        2 -> context.getString(R.string.completed)
        else -> context.getString(R.string.to_complete)
    }

}
