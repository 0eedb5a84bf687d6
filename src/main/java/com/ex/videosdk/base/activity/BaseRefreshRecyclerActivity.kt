/*
 * Connects the layout's R.id.refresh_base SmartRefreshLayout to initData. Pulling to refresh calls
 * initData(true) and loading more calls initData(false). Because initView calls initAdapter after
 * the popup setup, the inflated layout must contain that id.
 */
package com.ex.videosdk.base.activity

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.ex.videosdk.R
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.refresh.SmartRefreshLayout

/**
 * 描述　:带下拉刷新或者加载更多功能的Activity基类
 */
abstract class BaseRefreshRecyclerActivity<VB : ViewBinding, VM : BaseViewModel>  : BaseActivity<VB, VM>(){

    open fun initAdapter() {
        val refreshLayout = findViewById<SmartRefreshLayout>(R.id.refresh_base)
        refreshLayout.setOnLoadMoreListener { initData(false) }
        refreshLayout.setOnRefreshListener { initData(true) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initAdapter()
    }

    abstract fun initData(isRefresh: Boolean = true)
}
