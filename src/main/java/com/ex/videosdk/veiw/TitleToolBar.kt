/*
 * Title bar built in code: a centred black 17sp title, with a back icon at the start edge drawn
 * over it. initToolBar sets the text, the icon and its size, the click action and the top inset.
 * The title and the icon both sit inside the same FrameLayout, so a long title can run under the
 * icon.
 */
package com.ex.videosdk.veiw

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.ex.videosdk.ext.view.dp2px

/**
 * 标题栏: a back icon on the left and a centred title, pushed below the status bar.
 */
class TitleToolBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val backView = ImageView(context)
    val titleView = TextView(context)

    init {
        titleView.setTextColor(Color.BLACK)
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        titleView.gravity = Gravity.CENTER
        // The title is centred in the full width, so it stays centred whatever the icon's size.
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Added second, so the icon is drawn above the title and gets touches first.
        addView(backView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL or Gravity.START))
    }

    /** iconWidth/iconHeight in dp; statusheight (px) is added above the bar's content. */
    fun initToolBar(
        title: String,
        iconWidth: Int,
        iconHeight: Int,
        backIcon: Int,
        statusheight: Int = 0,
        backClick: () -> Unit = {},
    ) {
        setTitle(title)
        backView.setImageResource(backIcon)
        (backView.layoutParams as LayoutParams).apply {
            // Sizes arrive in dp and are converted here, with a fixed 12dp start margin.
            width = iconWidth.dp2px
            height = iconHeight.dp2px
            marginStart = 12.dp2px
        }
        backView.setOnClickListener { backClick() }
        // Only the top padding is replaced, so calling again sets the inset rather than adding to
        // it.
        setPadding(paddingLeft, statusheight, paddingRight, paddingBottom)
    }

    fun setTitle(title: String) {
        titleView.text = title
    }
}
