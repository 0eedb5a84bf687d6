/*
 * Text view that shows at most two lines with a trailing ellipsis and toggles between that and
 * unlimited lines on each click. isExpanded tracks the current state, and every constructor runs
 * init to apply these defaults.
 */
package com.ex.videosdk.veiw

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class ExpandTextView : AppCompatTextView {
    var originText: String = ""
    var maxLiness: Int = 0

    var isExpanded = false // 标记是否已展开

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        // 设置默认最大行数
        maxLiness = DEFAULT_MAX_LINES
        // maxLiness only holds a copy of the default, while maxLines is the TextView property that
        // actually truncates the text.
        maxLines = DEFAULT_MAX_LINES

        // 设置省略号显示样式
        ellipsize = TextUtils.TruncateAt.END

        // 设置点击监听器
        setOnClickListener {
            if (isExpanded) {
                maxLines = DEFAULT_MAX_LINES
            } else {
                // Integer.MAX_VALUE removes the line limit, so the full text shows.
                maxLines = Integer.MAX_VALUE
            }

            isExpanded = !isExpanded
        }
    }

    companion object {
        const val DEFAULT_MAX_LINES = 2

        //文字截断后尾部省略文字
        const val ELLIPSIZE_TEXT = "...查看更多"

        //展开后尾部收起文字
        const val COLLAPSE_TEXT = "...收起"
    }
}
