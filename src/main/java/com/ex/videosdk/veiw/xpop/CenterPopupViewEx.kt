/*
 * Centre popup whose content is a view given at construction; it is added on the first show, and a
 * null view leaves the container empty.
 */
package com.ex.videosdk.veiw.xpop

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.ex.videosdk.veiw.xpop.core.CenterPopupView

/**
 * Center popup that shows a given view.
 */
@SuppressLint("ViewConstructor")
class CenterPopupViewEx(context: Context, var contentView: View?) : CenterPopupView(context) {
    override fun addInnerContent() {
        contentView?.let { centerPopupContainer.addView(it) }
    }
}
