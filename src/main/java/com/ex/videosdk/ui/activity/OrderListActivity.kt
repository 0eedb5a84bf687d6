/*
 * Shows a paged order list from OrderViewModel in a refreshable recycler. initAdapter must run
 * before any getOrderList callback arrives, because that callback reads the lateinit adapter. Each
 * callback either replaces the list or appends to it.
 */
package com.ex.videosdk.ui.activity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.ex.videosdk.base.activity.BaseRefreshRecyclerActivity
import com.ex.videosdk.bean.OrderListItemBean
import com.ex.videosdk.databinding.EvsActivityOrderListBinding
import com.ex.videosdk.ext.getStatusBarHeight
import com.ex.videosdk.ext.statusBarLight
import com.ex.videosdk.ext.view.init
import com.ex.videosdk.ui.adapter.OrderListAdapter
import com.ex.videosdk.ui.viewmodel.OrderViewModel
import unnamed.LoadSirUtil

class OrderListActivity : BaseRefreshRecyclerActivity<EvsActivityOrderListBinding, OrderViewModel>() {

    private lateinit var mOrderListAdapter: OrderListAdapter

    override fun initAdapter() {
        super.initAdapter()
        mOrderListAdapter = OrderListAdapter(mutableListOf<OrderListItemBean>())
        viewBinding.baseRecOrderList.recBase.init(
            LinearLayoutManager(this),
            mOrderListAdapter
        )

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        loadsir =
            LoadSirUtil.attach(viewBinding.baseRecOrderList.recBase, 200L, reTryClick = {
                initData(true)
            })

        val paraBahasa =
            viewBinding.head.layoutParams as FrameLayout.LayoutParams
        // The header grows by the status bar height so its content sits below the status bar.
        paraBahasa.height = paraBahasa.height + getStatusBarHeight(this)
        statusBarLight(this, true)
    initData(true)
    }

    override fun initData(isRefresh: Boolean) {
        // The callback's refresh flag decides whether this page replaces the items or is added
        // after them. On a refresh, toMutableList hands the adapter its own copy of the page.
        mViewModel.getOrderList(isRefresh) { list, refresh -> loadsir.showSuccess()
            if (refresh) mOrderListAdapter.submitList(list.toMutableList()) else mOrderListAdapter.addAll(list)
            // Both indicators are finished because this code does not track whether a pull or a
            // load-more started the request.
            viewBinding.baseRecOrderList.refreshBase.run { finishRefresh(); finishLoadMore() } }
    }

    override fun createObserver() {

    }

    override fun initClick() {
    }


    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

}
