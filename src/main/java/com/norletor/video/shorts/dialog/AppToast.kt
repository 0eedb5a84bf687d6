package com.norletor.video.shorts.dialog

import com.facebook.appevents.k_2

/** Short toasts of the withdraw dialogs. */
object AppToast {
    fun show(resId: Int) = k_2.k(resId, 6)
}
