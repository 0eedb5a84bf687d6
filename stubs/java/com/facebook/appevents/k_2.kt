// Stand-in for a class R8 merged in the original build and placed in the Facebook SDK's appevents
// package (com.facebook.appevents.k_2): toast helpers, putting pairs into an Intent as extras, and
// storing an app-events session state.
//  toasts: j/m(text, flag, flag), k/n(resId, mask), l/o(mask, text): a short toast of the text on the
//          main thread; a new toast replaces the one showing. The masks and flags do not change it.
//  a       the app's default toast setting, set at start (kept for the app; the toast is plain)
//  r       puts each pair as an extra (androidx bundleOf decides the type) and returns the intent
//  g       keeps the session state's events in the persisted store (a0_2) of the app-id pair
package com.facebook.appevents

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.os.bundleOf

object k_2 {
    @JvmField
    var a: Int = 0

    private val main = Handler(Looper.getMainLooper())
    private var current: Toast? = null

    @JvmStatic
    fun showText(text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        val show = Runnable {
            current?.cancel()
            current = Toast.makeText(com.facebook.c0_2.a(), text, Toast.LENGTH_SHORT).also { it.show() }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) show.run() else main.post(show)
    }

    @JvmStatic
    fun j(text: CharSequence?, flag1: Boolean, flag2: Boolean) = showText(text)

    @JvmStatic
    fun m(text: CharSequence?, flag1: Boolean, flag2: Boolean) = showText(text)

    @JvmStatic
    fun k(resId: Int, mask: Int) = showText(com.facebook.c0_2.a().getString(resId))

    @JvmStatic
    fun n(resId: Int, mask: Int) = showText(com.facebook.c0_2.a().getString(resId))

    @JvmStatic
    fun l(mask: Int, text: CharSequence?) = showText(text)

    @JvmStatic
    fun o(mask: Int, text: CharSequence?) = showText(text)

    @JvmStatic
    fun r(intent: Intent, vararg params: Pair<String, Any?>): Intent {
        intent.putExtras(bundleOf(*params))
        return intent
    }

    @JvmStatic
    fun g(pair: c_2, state: b0_2) {
        a0_2.persist(pair, state)
    }
}
