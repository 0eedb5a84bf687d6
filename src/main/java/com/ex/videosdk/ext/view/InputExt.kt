/*
 * Kotlin helpers for views: a text-change hook, a dp conversion, and a Java-callable status bar
 * height.
 */
package com.ex.videosdk.ext.view

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * 输入与尺寸工具
 */
fun EditText.afterTextChange(action: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // A null Editable reaches the action as an empty string.
        override fun afterTextChanged(s: Editable?) = action(s?.toString() ?: "")
    })
}

fun Int.getDp2px(): Int = this.dp2px

@JvmName("statusBarHeightsOf")
fun statusBarHeights(activity: android.app.Activity): Int = activity.statusBarHeights()
