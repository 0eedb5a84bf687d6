/*
 * Provides a base tab fragment whose setup hooks run either eagerly in onViewCreated or, by
 * default, once on the first onResume. The layout id passed to Fragment is inflated once, and the
 * view is cached and returned on later onCreateView calls. The view is bound with DataBinding
 * before any hook runs, so the binding getter finds it. onAttach must run before mContext or
 * parentAct is read.
 */
package com.norletor.video.shorts.ui.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import logging.Logger

abstract class BaseTabFragment<VDB : ViewDataBinding>(@LayoutRes id: Int = 0) : Fragment(id),
    View.OnClickListener {

    /**
     * Each access calls DataBindingUtil.bind on the current view, which returns the binding
     * already attached in onViewCreated; it throws if there is no view or bind yields null.
     */
    val binding: VDB
        get() = DataBindingUtil.bind<VDB>(requireView())!!

    /** 懒加载标记位  */
    private var isLazyLoaded = false
    private var contentView: View? = null

    /** 初始化控件
     * @param inflater 布局填充器
     * @param container 填充的父布局
     * @param savedInstanceState 闪存
     * @return 返回根布局
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // A cached view is reused; otherwise Fragment inflates the layout id from the constructor,
        // or returns null when that id is 0.
        contentView = contentView ?: super.onCreateView(inflater, container, savedInstanceState)
        return contentView
    }

    /** 初始化视图  */
    abstract fun initialView()

    /** 加载界面数据  */
    abstract fun initialData()

    /** 设置事件监听  */
    open fun initialEvents() {}

    /** 广告设置  */
    open fun initialAds() {}

    lateinit var mContext: Context
    lateinit var parentAct: Activity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // Throws ClassCastException if the fragment is attached to a context that is not an
        // Activity.
        parentAct = context as Activity
    }

    /**
     * 处理视图创建后的初始化逻辑
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        DataBindingUtil.bind<VDB>(view)
        try {
            // With lazy loading on, which is the default, nothing else runs here and onResume does
            // the setup.
            if (isLazyLoad()) return
            initialView()
            initialData()
            initialEvents()
            initialAds()
        } catch (e: Exception) {
            e.message
            Logger.log(14)
        }
    }

    /**
     * 定义懒加载下的初始化逻辑
     */
    override fun onResume() {
        super.onResume()
        // isLazyLoaded is never reset, so the hooks run once per fragment instance, even if the
        // view is later recreated.
        if (isLazyLoad() && !isLazyLoaded) {
            initialView()
            initialData()
            initialEvents()
            initialAds()
            isLazyLoaded = true
        }
    }

    /**
     * Empty by default; subclasses override it to handle clicks.
     */
    override fun onClick(v: View) {
    }

    /**
     * 是否开启懒加载
     */
    open fun isLazyLoad() = true
}
