/*
 * Centered popup built from dialog_subs_failed, with one OK button whose click dismisses it; it
 * keeps no state of its own, and the ?. lookup skips the listener if the layout lacks btOk.
 */
package com.norletor.video.shorts.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.norletor.video.shorts.R

/**
 * subscribe failed
 */
@SuppressLint("ViewConstructor")
class SubsFailedDialog(mContext: Context): CenterPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_subs_failed
    }

    override fun l() {
        findViewById<TextView>(R.id.btOk)?.setOnClickListener {
            dismiss()
        }
    }
}
