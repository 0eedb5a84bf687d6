/*
 * Centered popup showing a message, an optional icon, and an OK button that only dismisses it.
 */
package com.norletor.video.shorts.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.norletor.video.shorts.R

/**
 * Tip dialog with a message and an optional icon
 */
@SuppressLint("ViewConstructor")
class TipDialog(context: Context, val message: String?,  val iconRes:Int?) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_tip
    }

    override fun l() {
        // With a null iconRes the icon view is left as the layout declares it; only a given
        // resource is set as its background and made visible.
        iconRes?.let {
            findViewById<ImageView>(R.id.icon)?.apply {
                setBackgroundResource(it)
                visibility = View.VISIBLE
            }
        }
        findViewById<TextView>(R.id.content)?.setText(message)
        findViewById<TextView>(R.id.btOk)?.setOnClickListener {
            dismiss()
        }
    }
}
