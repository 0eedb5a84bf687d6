/*
 * Shows a short toast with the holder's context from any thread, posting it to the main looper
 * when called off it; null or empty messages are dropped.
 */
package com.ex.videosdk.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.ex.videosdk.base.ContextHolder

/**
 * Toast工具: a short toast on the main thread.
 */
object ToastUtil {
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun show(msg: String?) {
        if (msg.isNullOrEmpty()) return
        val show = { Toast.makeText(ContextHolder.getContext(), msg, Toast.LENGTH_SHORT).show() }
        if (Looper.myLooper() == Looper.getMainLooper()) show() else main.post(show)
    }
}
