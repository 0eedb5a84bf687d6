/*
 * Attach popup that displays a caller-supplied view and runs a callback once the base class has
 * handled dismissal.
 */
package com.ex.videosdk.veiw.xpop

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import com.ex.videosdk.veiw.xpop.core.AttachPopupView

@SuppressLint("ViewConstructor")
class AttachPopupViewEx(
    context: Context,
    contentView: View,
    private val onDismiss: () -> Unit
) : AttachPopupView(context) {

    var contentView: View? = contentView

    override fun addInnerContent() = attachPopupContainer.addView(contentView)

    override fun onDismiss() {
        super.onDismiss()
        // Runs after super, so the base dismissal is finished first.
        onDismiss.invoke()
    }
}
