/*
 * Shows the episodes of one opened video as pages in a ViewPager2 and loads more pages on demand.
 * initView decodes the opened video from the "VideoId" extra and sets up the load-state view,
 * whose retry reloads the first page. It then wires the adapter's load-more to request the next
 * page and starts the first request. createObserver feeds each result into the adapter and the
 * load-state view. Each selected page's item is published to a live value held by
 * AppViewModelHolder.
 */
package com.ex.videosdk.ui.activity

import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.ex.videosdk.base.AppViewModelHolder
import com.ex.videosdk.base.activity.BaseActivity
import com.ex.videosdk.base.adapter.viewpage2.SmartViewPager2Adapter
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.EvsActivityVideoDetailListBinding
import com.ex.videosdk.ext.util.jsonToBean
import com.ex.videosdk.ui.PageParamCons
import com.ex.videosdk.ui.fragment.AdvFragment
import com.ex.videosdk.ui.fragment.VideoDetailListFragment
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.mango.bidding.OnLoadMoreListener
import unnamed.LoadSirUtil

class VideoDetailListActivity : BaseActivity<EvsActivityVideoDetailListBinding, HomeVideoViewModel>() {

    /**
     * Raw JSON from the intent extra; it stays empty until initView runs.
     */
    var videoDetailJson = ""
    /**
     * Replaced in initView. The observer copies its series fields into every loaded item, so it
     * must be set before any result arrives.
     */
    var videoDetailBean = VideoDetailBean()

    fun getRecommendVideoInfo() = videoDetailBean

    /**
     * Built on first access and attached to vpVideoDetail at that point, so viewBinding must
     * already exist. The two page types are keyed by the ContentType ordinals.
     */
    private val mAdapter by lazy {
        SmartViewPager2Adapter.Builder<VideoDetailBean>(this@VideoDetailListActivity)
            .addPage(PageParamCons.ContentType.VIDEO.ordinal, VideoDetailListFragment::class.java)
            .addPage(PageParamCons.ContentType.ADV.ordinal, AdvFragment::class.java)
            .setLimit(15)
            .setFlag(true)
            .attach(viewBinding.vpVideoDetail)
            .initData(ArrayList())
    }

    override fun createObserver() {
        mViewModel.liveDataVideoDetailList.observe(this) {
            val list = it.list as MutableList<VideoDetailBean>
            val isRefresh = it.isRefresh
            // Every episode inherits the series info of the opened video
            list.forEach { videoInfo ->
                videoInfo.apply {
                    // Items are changed in place before they reach the adapter, so every page
                    // shows the opened video's title, introduction and total.
                    video_title = videoDetailBean.video_title
                    introduce = videoDetailBean.introduce
                    video_total = videoDetailBean.video_total
                }
            }
            if (it.isSuccess) {
                // A first page replaces all current items and swaps the error or loading view for
                // the content.
                if (it.isFirstPage) {
                    mAdapter.clearData()
                    mAdapter.setData(list)
                    LoadSirUtil.showContent(loadsir)
                } else {
                    if (isRefresh) {
                        mAdapter.clearData()
                        if (mAdapter.getData().isEmpty()) {
                            mAdapter.setData(list)
                        } else {
                            mAdapter.addData(list)
                        }
                        loadsir.showSuccess()
                        // Returning here leaves the adapter's load-more state as it was after a
                        // refresh.
                        return@observe
                    }
                    // loadMoreComplete keeps paging open for the next request, while loadMoreEnd
                    // stops further onLoadMore calls.
                    if (!it.isNoMoreData) {
                        mAdapter.addData(list)
                        mAdapter.loadMoreComplete()
                        loadsir.showSuccess()
                    } else {
                        mAdapter.addData(list)
                        mAdapter.loadMoreEnd()
                        loadsir.showSuccess()
                    }
                }
            } else {
                // A failed refresh shows the error message, while a failed load-more only ends its
                // loading state so paging can fire again.
                if (isRefresh) {
                    LoadSirUtil.showError(loadsir, it.errMsg)
                } else {
                    mAdapter.loadMoreComplete()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        videoDetailJson = intent.getStringExtra("VideoId").orEmpty()
        videoDetailBean = videoDetailJson.jsonToBean(VideoDetailBean::class.java)
        // The retry callback repeats the first-page request for the same video id.
        loadsir = LoadSirUtil.register(viewBinding.vpVideoDetail, 200L) {
            mViewModel.getVideoDetailList(true, videoDetailBean.video_id)
        }
        mAdapter.setListener(object : OnLoadMoreListener {
            override fun onLoadMore(smartAdapter: SmartViewPager2Adapter<*>) {
                mViewModel.getVideoDetailList(false, videoDetailBean.video_id)
            }
        })
        viewBinding.vpVideoDetail.adapter = mAdapter
        // The first request is made only after the adapter is attached, so its result has a pager
        // to fill.
        mViewModel.getVideoDetailList(true, videoDetailBean.video_id)
        viewBinding.vpVideoDetail.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // The item at the selected position is pushed to the live value for other observers.
            override fun onPageSelected(position: Int) {
                (AppViewModelHolder.getInstance().currentVideoDetailInfo as MutableLiveData<Any?>).value =
                    mAdapter.getItem(position)
            }
        })
        // false makes the status bar icons draw light.
        ViewCompat.getWindowInsetsController(window.decorView)
            ?.isAppearanceLightStatusBars = false
    }

    /**
     * These overrides are left empty here, so loading and error states show only through loadsir.
     */
    override fun dismissLoading() {
    }

    override fun initClick() {
    }

    override fun showLoading(message: String) {
    }

}
