/*
 * Bottom popup whose content is either a given view or a layout resource inflated when content is
 * added; an optional listener is told once that view is in the container.
 */
package com.ex.videosdk.veiw.xpop

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.ex.videosdk.veiw.xpop.core.BottomPopupView

@SuppressLint("ViewConstructor")
class BottomPopupViewEx : BottomPopupView {
    var contentView: View? = null
    private var mImplLayoutId = 0

    constructor(context: Context, contentView: View?) : super(context) {
        this.contentView = contentView
    }

    constructor(context: Context, mImplLayoutId: Int) : this(context, null) {
        this.mImplLayoutId = mImplLayoutId
    }

    override fun addInnerContent() {
        // The layout ID wins: a positive ID inflates fresh content and replaces any view that was
        // given.
        if (mImplLayoutId > 0) {
            contentView = LayoutInflater.from(context)
                .inflate(implLayoutId, bottomPopupContainer, false)
        }
        bottomPopupContainer.addView(contentView)
        // The listener must be set before content is added, or it misses this call.
        contentView?.let { listener?.onContentAdded(it) }
    }

    override fun getImplLayoutId() = mImplLayoutId

    interface ContentListener {
        fun onContentAdded(contentView: View)
    }

    private var listener: ContentListener? = null

    fun setListener(listener: ContentListener) {
        this.listener = listener
    }
}
