// Stand-in for toast helpers that R8 placed in the Facebook SDK's appevents package in the original
// build (top-level functions i, o, pShowToast, showTypedToast). Each shows a short toast on the main
// thread with the application context; a new toast replaces the one showing. The leading Int and the
// two Booleans are the defaults mask / flags of the outlined call and do not change the toast.
package com.facebook.appevents

fun i(resId: Int, flag1: Boolean, flag2: Boolean) {
    k_2.showText(com.facebook.c0_2.a().getString(resId))
}

fun o(mask: Int, text: CharSequence?) {
    k_2.showText(text)
}

fun pShowToast(text: CharSequence?) {
    k_2.showText(text)
}

fun showTypedToast(mask: Int, text: CharSequence?) {
    k_2.showText(text)
}
