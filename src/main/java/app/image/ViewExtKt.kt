/*
 * Collects view extension helpers: visibility, Glide image loading into RImageView,
 * DrawableCreator gradient backgrounds for BLLinearLayout, null-guarded TaskView binding and a
 * gradient text shader. Each can be called again to reapply or replace its effect on the receiver.
 */
@file:JvmName("ViewExtKt")

package app.image

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.pridara.TaskView
import app.model2.TaskData
import app.reflect.MiscUtils
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLLinearLayout
import com.norletor.video.shorts.R
import com.ruffian.library.widget.RImageView

fun View.setVisible(visible: Boolean) {
    isVisible = visible
}

fun RImageView.loadAvatar(url: String?) {
    // A null or empty URL returns before Glide is called, so the view keeps whatever it showed
    // before. The default avatar appears only while a real URL loads or when that load fails.
    if (url.isNullOrEmpty()) return

    Glide.with(this)
        .load(url)
        .placeholder(R.drawable.nic_avatar_def)
        .error(R.drawable.nic_avatar_def)
        .centerCrop()
        .into(this)
}

fun RImageView.loadImage(url :String?) {
    if (url.isNullOrEmpty()) return
    Glide.with(context).load(url).into(this)
}

fun RImageView.loadDefaultImage(url: String?) {
    if (url.isNullOrEmpty()) return

    Glide.with(this)
        .load(url)
        .placeholder(R.drawable.nic_image_def)
        .error(R.drawable.nic_image_def)
        .centerCrop()
        .into(this)
}

fun BLLinearLayout.setGradientBackground(isTop: Boolean, isHead: Boolean) {
    // The head variant uses a two-stop gradient and one corner of 24 dp; the other rounds two
    // corners at 10 dp and leaves two square. isTop chooses theme colours; otherwise each variant
    // uses one flat hex colour for every stop.
    if (isHead) {
        this.background = DrawableCreator.Builder()
            .setCornersRadius(
                MiscUtils.dpToPx(10),
                MiscUtils.dpToPx(10),
                MiscUtils.dpToPx(10),
                MiscUtils.dpToPx(24)
            )
            .setGradientColor(
                if (isTop) context.getColor(R.color.theme) else Color.parseColor("#454545"),
                if (isTop) context.getColor(R.color.theme_sec) else Color.parseColor("#454545"),
            )
            .build()

    } else {
        this.background = DrawableCreator.Builder()
            .setCornersRadius(
                MiscUtils.dpToPx(10),
                MiscUtils.dpToPx(10),
                0f,
                0f
            )
            .setGradientColor(
                if (isTop) context.getColor(R.color.theme) else Color.parseColor("#5B5B5B"),
                if (isTop) context.getColor(R.color.theme) else Color.parseColor("#5B5B5B"),
                if (isTop) context.getColor(R.color.theme_sec) else Color.parseColor("#5B5B5B")
            )
            .build()
    }

}

fun TaskView.bindData(data: TaskData?) {
    // A null TaskData leaves the view's current data in place.
    if (data != null)
        setData(data)
}

fun TextView.setGradientText(bottomSelected: Boolean) {
    if (bottomSelected) {
        // The gradient runs down one textSize from the top: pure theme colour for the first 40% of
        // that height, then a blend to theme_sec. CLAMP holds the end colours beyond that height.
        paint.shader = LinearGradient(
            0f,
            0f,
            0f,
            textSize,
            intArrayOf(
                /* color =  */ ColorUtils.getColor(R.color.theme),
                /* color =  */ ColorUtils.getColor(R.color.theme),
                /* color =  */ ColorUtils.getColor(R.color.theme_sec)
            ),
            floatArrayOf(/* stops =  */0f, 0.4f, 1f),
            Shader.TileMode.CLAMP /* tile =  */
        )
        // 触发重新绘制
        invalidate()
    } else {
        // Clearing the shader returns the text to its normal paint colour; invalidate is needed
        // because changing the paint alone does not trigger a redraw.
        paint.shader = null
        invalidate()
    }

}
