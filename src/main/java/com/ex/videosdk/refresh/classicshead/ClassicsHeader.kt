/*
 * Builds a centred row of a 48-pixel spinner and a column of two texts, the state text and the
 * last-update time, and the refresh library drives it through onStateChanged and onFinish. The
 * spinner shows only while refreshing, and each successful finish records the current time in
 * lastUpdate, which updateLastTime formats as hours and minutes. The time line is hidden until a
 * first success, and setEnableLastTime can hide it for good; it returns the header for chaining.
 */
package com.ex.videosdk.refresh.classicshead

import android.content.Context
import android.graphics.Color
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import java.util.Date

/**
 * 经典下拉头: a spinner and a line of text that follows the pull (pull, release, refreshing, done),
 * with the time of the last refresh under it unless setEnableLastTime(false).
 */
class ClassicsHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SimpleComponent(context, attrs, 0), RefreshHeader {
    private val title = TextView(context)
    private val lastTime = TextView(context)
    private val progress = ProgressBar(context)
    private var enableLastTime = true
    /**
     * Null until the first successful refresh, which keeps the time line hidden at start.
     */
    private var lastUpdate: Date? = null

    init {
        mSpinnerStyle = SpinnerStyle.Translate
        val box = LinearLayout(context)
        box.orientation = LinearLayout.HORIZONTAL
        box.gravity = Gravity.CENTER
        val texts = LinearLayout(context)
        texts.orientation = LinearLayout.VERTICAL
        texts.gravity = Gravity.CENTER_HORIZONTAL
        title.setTextColor(Color.GRAY)
        lastTime.setTextColor(Color.LTGRAY)
        texts.addView(title)
        texts.addView(lastTime)
        progress.visibility = View.GONE
        box.addView(progress, LinearLayout.LayoutParams(48, 48))
        box.addView(texts)
        val lp = RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        lp.addRule(RelativeLayout.CENTER_IN_PARENT)
        addView(box, lp)
        minimumHeight = 120
        title.text = "下拉可以刷新"
        updateLastTime()
    }

    fun setEnableLastTime(enable: Boolean): ClassicsHeader {
        enableLastTime = enable
        updateLastTime()
        return this
    }

    private fun updateLastTime() {
        val time = lastUpdate
        // The text is set even when disabled, so turning the time back on shows the latest value
        // at once.
        lastTime.visibility = if (enableLastTime && time != null) View.VISIBLE else View.GONE
        if (time != null) lastTime.text = "上次更新 " + DateFormat.format("HH:mm", time)
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // States not listed, such as the finish state, leave the text and spinner as onFinish set
        // them.
        when (newState) {
            RefreshState.None, RefreshState.PullDownToRefresh -> {
                title.text = "下拉可以刷新"
                progress.visibility = View.GONE
            }
            RefreshState.ReleaseToRefresh -> title.text = "释放立即刷新"
            RefreshState.Refreshing, RefreshState.RefreshReleased -> {
                title.text = "正在刷新..."
                progress.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        progress.visibility = View.GONE
        title.text = if (success) "刷新完成" else "刷新失败"
        // A failed refresh keeps the previous time.
        if (success) lastUpdate = Date()
        updateLastTime()
        // Milliseconds the finished text stays before the header closes.
        return 300
    }
}
