/*
 * Sets up a base activity on top of EngineActivity that turns on edge-to-edge before creation. It
 * runs the subclass hooks in a fixed order from u(): views, then observers, then listeners. It
 * then registers a back handler that finishes the activity. v() forwards to loadData. Subclasses
 * must supply initViews and loadData, and may override the other two hooks.
 */
package com.norletor.video.shorts.ui.base

import android.os.Build
import android.os.Bundle
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.annotation.LayoutRes
import androidx.core.content.pm.a_2
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.databinding.ViewDataBinding

import com.drake.engine.base.EngineActivity
import com.google.android.material.carousel.b_2

abstract class BaseActivity<VDB : ViewDataBinding>(@LayoutRes layoutId: Int = 0) :
    EngineActivity<VDB>(layoutId) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Final so subclasses cannot skip it; edge-to-edge is enabled before super.onCreate sets up
     * the window content.
     */
    public final override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
    }

    /** 初始化界面 */
    public final override fun u() {
        initViews()
        initObservers()
        initListeners()

        // Enabled from the start, this callback consumes every back press and finishes the
        // activity; registering it with the activity as owner ties its removal to the activity's
        // lifecycle.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }
        /**
         * 返回事件分发
         */
        onBackPressedDispatcher.addCallback(this@BaseActivity, callback)
    }

    /** 加载数据 */
    public final override fun v() {
        loadData()
    }

    /** 初始化视图控件  */
    abstract fun initViews()

    /** 加载界面数据  */
    abstract fun loadData()

    /** 数据观察者  */
    open fun initObservers(){}

    /** 设置点击监听器  */
    open fun initListeners(){}

    /**
     * 全面屏
     */
    fun applyEdgeToEdge(rootLayout: ViewGroup?) {
        enableEdgeToEdge()
        // The a_2.r call runs only on API 29 (Q) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            a_2.r(window)
        }
        WindowCompat.getInsetsController(window, window.decorView).apply {
            // Light appearance asks the system to draw dark status and navigation bar icons.
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }
        // The insets listener is attached only when a root layout is passed; null skips it.
        if (rootLayout != null) {
            ViewCompat.setOnApplyWindowInsetsListener(rootLayout, b_2(17))
        }
    }
}
