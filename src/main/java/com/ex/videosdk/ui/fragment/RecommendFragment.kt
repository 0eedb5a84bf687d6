/*
 * Shows recommended items as a looping ViewPager2, with video pages and ad pages chosen by
 * content-type ordinal. lazyLoadData, and a tap on the load-state page, request a refresh through
 * getRecommendList(true). The adapter's load-more listener requests the next batch with
 * getRecommendList(false). Every result comes back through liveDataRecommendList into
 * onRecommendListChanged, which updates the adapter and the load-state page. Pull-to-refresh only
 * ends its animation and fetches no data. Each selected page is published to the shared app view
 * model, and the refresh header height follows homeHeadHeight.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.ex.videosdk.base.AppViewModelHolder
import com.ex.videosdk.base.adapter.viewpage2.SmartViewPager2Adapter
import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.EvsFragmentRecommendBinding
import com.ex.videosdk.ext.util.loadingDelay
import com.ex.videosdk.ui.PageParamCons
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.mango.bidding.LoadMoreListener
import com.mango.bidding.LoadResult
import com.mango.bidding.PullRefreshLayout
import unnamed.LoadSirUtil

/**
* Des: 首页-推荐
 */
class RecommendFragment : BaseFragment<EvsFragmentRecommendBinding, HomeVideoViewModel>() {
    companion object {

        fun create()= RecommendFragment()

        @JvmStatic
        fun newInstance()= create()

        @JvmStatic
        fun onRecommendListChanged(fragment: RecommendFragment, value: LoadResult) {
            // A refresh replaces the pager content. Other successful results depend on loadMore
            // and noMoreData. Failures show an error page only for a refresh.
            val success = value.success
            val loadMore = value.loadMore
            val list = value.list
            if (success) {
                if (value.refresh) {
                    //是刷新
                    fragment.mAdapter.clear()
                    fragment.mAdapter.setList(list)
                    LoadSirUtil.showContent(fragment.loadsir)
                } else {
                    if (loadMore) {
                        //是加载更多
                        if (fragment.mAdapter.getDataList().isEmpty()) {
                            fragment.mAdapter.setList(list)
                        } else {
                            fragment.mAdapter.addList(list)
                        }
                        fragment.loadsir.showSuccess()
                    } else {
                        //不是加载更多
                        if (value.noMoreData) {
                            //列表已经完全加载完毕
                            fragment.mAdapter.setList(list)
                            fragment.mAdapter.finishLoadMoreWithNoMoreData()
                            fragment.loadsir.showSuccess()
                        } else {
                            fragment.mAdapter.setList(list)
                            fragment.mAdapter.finishLoadMore()
                            fragment.loadsir.showSuccess()
                        }
                    }
                }
            } else {
                // A failed refresh shows the error page with the message. A failed load-more only
                // stops the load-more indicator and keeps the pages shown.
                if (value.refresh) {
                    //刷新（失败）
                    LoadSirUtil.showError(fragment.loadsir, value.message)
                } else {
                    // The adapter still holds the earlier pages, so only the load-more state is
                    // closed.
                    fragment.mAdapter.finishLoadMore()
                }
            }
        }

        @JvmStatic
        fun onPullRefresh(layout: PullRefreshLayout) {
            loadingDelay {
                layout.finishRefresh()
            }
        }

        /**
         * The header height is the shared height divided by 1.3. For example, 130 gives 100.0f.
         */
        @JvmStatic
        fun onHeaderHeightChanged(fragment: RecommendFragment, value: Int) {
            // 设置头部高度
            fragment.viewBinding.refreshRecommend.setHeaderHeight((value / 1.3).toFloat())
        }

    }

    /**
     * Built on first access, and it binds to viewBinding.vpRecommend, so it must not be touched
     * before the binding exists. It caches up to 15 pages and wraps around when looping.
     */
    private val mAdapter: SmartViewPager2Adapter<VideoDetailBean> by lazy {
        SmartViewPager2Adapter.Builder(this@RecommendFragment)
            .addPage(PageParamCons.ContentType.VIDEO.ordinal, VideoRecommendFragment::class.java)            // 添加视频页面
            .addPage(PageParamCons.ContentType.ADV.ordinal, AdvFragment::class.java)                         // 添加广告页面
            .setPageLimit(15)
            .setLoop(true)
            .bind(viewBinding.vpRecommend)                                                     // 绑定ViewPager2
            .build(arrayListOf())                                                              // 初始化空列表
    }


    override fun createObserver() {
        mViewModel.liveDataRecommendList.observe(viewLifecycleOwner) { onRecommendListChanged(this, it) }

        AppViewModelHolder.appViewModel.homeHeadHeight.observe(viewLifecycleOwner) { onHeaderHeightChanged(this, it) }
    }

    override fun isNavigation(): Boolean {
        return false
    }

    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Tapping the load-state page retries with a full refresh.
        loadsir = LoadSirUtil.register(viewBinding.vpRecommend, 200L) {
            mViewModel.getRecommendList(true)
        }

        // Load-more on the refresh layout is turned off because paging is driven by the adapter's
        // listener.
        viewBinding.refreshRecommend.setEnableLoadMore(false)
        viewBinding.refreshRecommend.setOnRefreshListener { onPullRefresh(it) }
        mAdapter.setLoadMoreListener(object : LoadMoreListener {
            override fun onLoadMore(smartAdapter: SmartViewPager2Adapter<*>) {
                mViewModel.getRecommendList(false)
            }

        })

        viewBinding.vpRecommend.setAdapter(mAdapter)
        viewBinding.vpRecommend.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Publishes the item at the selected position, which may be null, to the shared view
            // model for other screens.
            override fun onPageSelected(position: Int) {
                (AppViewModelHolder.appViewModel.selectRecommendVideoDetail as MutableLiveData<VideoDetailBean?>).value = mAdapter.getItem(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
        })

    }



    /**
     * Runs the first refresh. Later pages come only through the adapter's load-more listener.
     */
    override fun lazyLoadData() {
        mViewModel.getRecommendList(true)

    }
}
