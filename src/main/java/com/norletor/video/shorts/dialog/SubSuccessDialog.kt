/*
 * Popup with one OK button that calls b() and then the optional listener given at construction;
 * with a null listener only b() runs.
 */
package com.norletor.video.shorts.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.norletor.video.shorts.R

/**
 * Subscription payment success dialog
 *
 */
@SuppressLint("ViewConstructor")
class SubSuccessDialog(mContext: Context, val listener: (() -> Unit)?) : CenterPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_subs_success
    }

    override fun l() {
        findViewById<TextView>(R.id.btOk)?.setOnClickListener {
            b()
            listener?.invoke()
        }
    }
}
