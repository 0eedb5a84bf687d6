package com.norletor.video.shorts.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.core.CenterPopupView

/**
 * spin interval dialog
 *
 */
@SuppressLint("ViewConstructor")
class SpinIntervalDialog(context: Context) : CenterPopupView(context) {

}
