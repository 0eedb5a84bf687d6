/*
 * Builds the footer as a single grey, centred TextView, and the refresh library drives it through
 * setNoMoreData, onStateChanged and onFinish. The noMoreData flag set by the layout overrides both
 * other callbacks, so the no-more-data text stays until it is cleared.
 */
package com.ex.videosdk.refresh.classicsfooter

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * 经典上拉底部: a line of text that follows the load (pull, release, loading, done) and says when
 * there is no more data.
 */
class ClassicsFooter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SimpleComponent(context, attrs, 0), RefreshFooter {
    private val title = TextView(context)
    private var noMoreData = false

    init {
        // Translate makes the footer move up with the content as it is pulled.
        mSpinnerStyle = SpinnerStyle.Translate
        title.setTextColor(Color.GRAY)
        val lp = RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        lp.addRule(RelativeLayout.CENTER_IN_PARENT)
        addView(title, lp)
        // minimumHeight is in pixels, not dp.
        minimumHeight = 100
        title.text = "上拉加载更多"
    }

    /**
     * Returning true tells the layout that the footer handles the no-more-data state itself.
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        this.noMoreData = noMoreData
        title.text = if (noMoreData) "没有更多数据了" else "上拉加载更多"
        return true
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        if (noMoreData) return
        title.text = when (newState) {
            RefreshState.ReleaseToLoad -> "释放立即加载"
            RefreshState.Loading, RefreshState.LoadReleased -> "正在加载..."
            else -> "上拉加载更多"
        }
        title.visibility = View.VISIBLE
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        if (!noMoreData) title.text = if (success) "加载完成" else "加载失败"
        // The layout waits this many milliseconds, showing the finished text, before it closes the
        // footer.
        return 300
    }
}
