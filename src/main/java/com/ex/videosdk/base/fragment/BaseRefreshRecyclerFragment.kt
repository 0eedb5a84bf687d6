/*
 * Base for list screens with pull-to-refresh. Once the view is created, initAdapter finds the
 * SmartRefreshLayout with id refresh_base and sends refresh to initData(true) and load-more to
 * initData(false), leaving subclasses to fetch or append data.
 */
package com.ex.videosdk.base.fragment

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.ex.videosdk.R
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.refresh.SmartRefreshLayout

abstract class BaseRefreshRecyclerFragment<VB : ViewBinding, VM : BaseViewModel> :
    BaseFragment<VB, VM>() {
    var mRefreshLayout: SmartRefreshLayout? = null
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
    }

    /**
     * The default true makes a plain initData() call a refresh.
     */
    abstract fun initData(isRefresh: Boolean = true)



    open fun initAdapter(view: View) {
        // Nullable cast: if the layout lacks refresh_base, mRefreshLayout stays null and no
        // listeners are set.
        mRefreshLayout = view.findViewById<View?>(R.id.refresh_base) as SmartRefreshLayout?
        mRefreshLayout?.setOnLoadMoreListener{
            initData(false)
        }
        mRefreshLayout?.setOnRefreshListener{
            initData(true)
        }
    }


    override fun lazyLoadData() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so the view hierarchy exists for the lookup.
        initAdapter(view)
    }
}
