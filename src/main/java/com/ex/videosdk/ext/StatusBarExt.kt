package com.ex.videosdk.ext

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat
import com.ex.videosdk.ext.view.statusBarHeights

/**
 * 状态栏工具: height (the host's setStatusBarHeight wins), light or dark icons, drawing under it.
 */
@JvmName("statusBarHeightOf")
fun getStatusBarHeight(activity: Activity): Int = activity.statusBarHeights()

fun Activity.getStatusBarHeight(): Int = statusBarHeights()

@get:JvmName("statusBarHeightProperty")
val Activity.statusBarHeight: Int get() = statusBarHeights()

/** light = dark icons on a light bar. */
@JvmName("statusBarLightOf")
fun statusBarLight(activity: Activity, light: Boolean) {
    WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = light
}

fun Activity.statusBarLight(light: Boolean) = statusBarLight(this, light)

/** Content drawn under a transparent status bar. */
fun setImmersiveModeWithStatusBar(activity: Activity) {
    WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    @Suppress("DEPRECATION")
    activity.window.statusBarColor = Color.TRANSPARENT
}
