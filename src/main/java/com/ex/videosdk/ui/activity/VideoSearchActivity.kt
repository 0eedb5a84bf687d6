/*
 * Runs a video search screen that switches between a saved search history and a paged result list.
 * Search terms typed or picked from history are written to a local search-history table, mirrored
 * in an in-memory LinkedList that backs the history adapter, and then sent to the view model's
 * getVideoList. Results come back through the view model's live data and are passed, together with
 * the load-state layout and the refresh container, to LoadSirUtil. The refresh, load-more and
 * retry paths all go through initData, which does nothing while the current input is empty. The
 * Back button first clears a non-empty query and only finishes the screen when the input is
 * already empty.
 */
package com.ex.videosdk.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.base.activity.BaseActivity
import com.ex.videosdk.base.adapter.BaseQuickAdapter
import com.ex.videosdk.base.adapter.viewpage2.layoutmanager.AutoLineFeedLayoutManager
import com.ex.videosdk.bean.video.VideoHistoryBean
import com.ex.videosdk.bean.video.VideoListBean
import com.ex.videosdk.dao.VideoSdkDataBase
import com.ex.videosdk.dao.entity.VideoSearchHistoryDaoEntity
import com.ex.videosdk.databinding.EvsDialogVideoSearchBinding
import com.ex.videosdk.domain.qce.open.VideoDetailParams
import com.ex.videosdk.ext.statusBarLight
import com.ex.videosdk.ext.view.afterTextChange
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.ext.view.dp2px
import com.ex.videosdk.ext.view.gone
import com.ex.videosdk.ext.view.init
import com.ex.videosdk.ext.view.invisible
import com.ex.videosdk.ext.view.setTextEx
import com.ex.videosdk.ext.view.statusBarHeights
import com.ex.videosdk.ext.view.visible
import com.ex.videosdk.ui.adapter.GridSpacingItemDecoration
import com.ex.videosdk.ui.adapter.dialog.AdapterSearchHistory
import com.ex.videosdk.ui.adapter.dialog.AdapterVideoList
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.mango.bidding.LoadResult
import com.mango.bidding.RefreshLayout
import eb.LogUtil
import unnamed.LoadSirUtil
import java.util.ArrayList
import java.util.LinkedList

class VideoSearchActivity : BaseActivity<EvsDialogVideoSearchBinding, HomeVideoViewModel>() {

    /**
     * Holds the text currently in the input box, because every text change writes it. It is not
     * only the last submitted search.
     */
    private var mSearchInputContent = ""

    // 历史纪录列表（LinkedList 支持插到首部）
    private val mAdapterHistoryLinkList: LinkedList<VideoHistoryBean> = LinkedList()

    // 历史纪录
    private val mAdapterHistoryList: AdapterSearchHistory by lazy {
        // The loop calls addFirst, so the history rows end up in the reverse of the order that
        // this query returns them. The first access to the adapter, in initHistoryAdapter,
        // triggers this database read.
        val arr = VideoSdkDataBase.getInstance().getVideoSearchHistoryDao().findAllOrderByParams("searchId")
        if (arr != null) {
            for (item in arr) {
                mAdapterHistoryLinkList.addFirst(VideoHistoryBean(item.searchName))
            }
            AdapterSearchHistory(mAdapterHistoryLinkList)
        } else {
            AdapterSearchHistory(ArrayList())
        }
    }

    // 视频列表
    private val mAdapterVideoList: AdapterVideoList by lazy {
        AdapterVideoList(ArrayList())
    }


    /**
     * The loading dialog is shown and hidden directly. The message argument of showLoading is
     * ignored.
     */
    override fun dismissLoading() {
        loadingDialog.dismiss()
    }

    override fun showLoading(message: String) {
        loadingDialog.show()
    }

    override fun createObserver() {
        // Each search result is handed to updateVideoList, which delegates list filling and state
        // display to LoadSirUtil.
        mViewModel.liveSearchVideoList.observe(this) { updateVideoList(it) }
    }

    private fun updateVideoList(t: LoadResult) {
        LoadSirUtil.handleLoadResult(t, mAdapterVideoList, loadsir, viewBinding.rvSearchVideoList, viewBinding.refreshBase)
    }

    override fun initClick() {
        viewBinding.apply {
            back.clickNoRepeat {
                // With an empty input, Back closes the screen. Otherwise it clears the query and
                // brings the history panel back, so a second press is needed to leave.
                if (TextUtils.isEmpty(mSearchInputContent)) {
                    finish()
                    return@clickNoRepeat
                }
                etSearchInput.setTextEx("");
                // The clear is passed on by hand so that mSearchInputContent and the close icon
                // are reset straight away.
                etSearchInputChangeEvent("");

                clHistoryBox.visible()
                refreshBase.invisible()
                loadsir.loadLayout.gone()
            }

            // 清空搜索历史纪录
            tvHistoryRecovery.clickNoRepeat {
                // The table, the in-memory list and the adapter are cleared together, so that the
                // history panel and the database stay matched.
                VideoSdkDataBase.getInstance().getVideoSearchHistoryDao().deleteAll("VideoSearchHistoryDaoEntity");
                mAdapterHistoryLinkList.clear()
                mAdapterHistoryList.submitList(mutableListOf())
            }

            // 点击搜索
            tvSearchBtn.clickNoRepeat {
                // The text is read again from the box at tap time. An empty query stops before any
                // database write or request.
                mSearchInputContent = etSearchInput.getText().toString()
                if (TextUtils.isEmpty(mSearchInputContent)) {
                    return@clickNoRepeat
                }

                // 监测重复，先删除
                val s = mSearchInputContent
                val taskDao = VideoSdkDataBase.getInstance().getVideoSearchHistoryDao()
                val arr = taskDao.findBys("searchName", s)
                // Any existing rows with the same name are removed from the table and from the
                // linked list, so a repeated term shows once and moves to the front. For example,
                // with history [b, a], searching "a" gives [a, b].
                if (arr != null && arr!!.size > 0) {
                    VideoSdkDataBase.getInstance().getVideoSearchHistoryDao().delete(arr)
                    for (item in arr!!) {
                        val it = mAdapterHistoryLinkList.iterator()
                        while (it.hasNext()) {
                            val x = it.next()
                            if (x.search_name == item.searchName) {
                                it.remove()
                            }
                        }
                    }
                }

                // 插入数据库
                try {
                    // An UnsupportedOperationException from the insert or the list update is only
                    // logged, and the search itself still proceeds.
                    val dao = VideoSearchHistoryDaoEntity(mSearchInputContent)
                    VideoSdkDataBase.getInstance().getVideoSearchHistoryDao().insert(dao)
                    mAdapterHistoryLinkList.addFirst(VideoHistoryBean(mSearchInputContent))
                    mAdapterHistoryList.submitList(mAdapterHistoryLinkList) // 提交历史纪录列表
                } catch (e: UnsupportedOperationException) {
                    LogUtil.log(String.format(("mAdapterHistoryList add UnsupportedOperationException, message: " + e.message)))
                    e.printStackTrace()
                }

                // Passes the current term to the result adapter before results arrive.
                mAdapterVideoList.setSearchTitle(mSearchInputContent) // 更新搜索词

                refreshBase.visible()
                clHistoryBox.gone()
                loadsir.loadLayout.visible()
                // Hides history, shows the load layout and requests the first page.
                initData(true)
            }

            etSearchInput.afterTextChange { etSearchInputChangeEvent(it) }

            ivSearchCloseIcon.clickNoRepeat {
                etSearchInput.setTextEx("")
                etSearchInputChangeEvent("")

                clHistoryBox.visible()
                refreshBase.invisible()
                loadsir.loadLayout.gone()
            }
        }
    }

    private fun etSearchInputChangeEvent(searchInputContent: String) {
        mSearchInputContent = searchInputContent
        // The close icon is changed only when its state actually has to change: hidden once the
        // text becomes empty, shown once it becomes non-empty.
        if (TextUtils.isEmpty(searchInputContent) && viewBinding.ivSearchCloseIcon.getVisibility() == View.VISIBLE) {
            viewBinding.ivSearchCloseIcon.invisible()
        } else if (!TextUtils.isEmpty(searchInputContent) && viewBinding.ivSearchCloseIcon.getVisibility() != View.VISIBLE) {
            viewBinding.ivSearchCloseIcon.visible()
        }
    }

    //刷新事件
    private fun refreshSearchList(refreshLayout: RefreshLayout) {
        //刷新数据
        if (TextUtils.isEmpty(mSearchInputContent)) {
            // Pull-to-refresh is ignored until a term exists.
            return;
        }
        initData(true);
    }

    //加载更多事件
    private fun loadMoreSearchList(refreshLayout: RefreshLayout) {
        //加载数据
        if (TextUtils.isEmpty(mSearchInputContent)) {
            // Load-more is ignored until a term exists, and otherwise asks for the next page with
            // isRefresh false.
            return;
        }
        initData(false);
    }

    //获取数据
    private fun initData(isRefresh: Boolean) {
        // This is the shared guard for the tap, refresh, load-more and retry paths. Every request
        // therefore carries a non-empty term.
        if (TextUtils.isEmpty(mSearchInputContent)) {
            return
        }
        mViewModel.getVideoList(isRefresh, mSearchInputContent)
    }


    // 历史记录（搜索历史）
    private fun initHistoryAdapter() {
        val linearLayoutManager = AutoLineFeedLayoutManager(this)
        // The history chips are laid out horizontally by AutoLineFeedLayoutManager, with 5dp
        // spacing from the decoration below.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        viewBinding.rvHistoryList.init(linearLayoutManager, mAdapterHistoryList, false, false)

        // 设置间隔
        val itemDecoration = GridSpacingItemDecoration(0, 5.dp2px, true)
        viewBinding.rvHistoryList.addItemDecoration(itemDecoration)
        mAdapterHistoryList.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Tapping a history chip fills the input and moves the cursor to its end. It does
                // not start a search; the user still taps the search button.
                mSearchInputContent = (adapter.getItems()[position] as VideoHistoryBean).search_name
                viewBinding.etSearchInput.setTextEx((adapter.getItems()[position] as VideoHistoryBean).search_name)
                viewBinding.etSearchInput.setSelection((adapter.getItems()[position] as VideoHistoryBean).search_name.length)
            }
        })
    }

    // 视频列表
    private fun initVideoListAdapter() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        viewBinding.rvSearchVideoList.init(linearLayoutManager, mAdapterVideoList, false, false)
        mAdapterVideoList.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Opens the detail list for the tapped result, using that item's video_id.
                BCVideoSDK.instance.jumpVideoDetailList(this@VideoSearchActivity, VideoDetailParams((adapter.getItems()[position] as VideoListBean).video_id))
            }
        })
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // The load-state service wraps refreshBase, and its retry callback reloads the first page
        // for the current term.
        loadsir = LoadSirUtil.createLoadService(viewBinding.refreshBase, 500) {
            initData(true)
        }
        // Kept invisible until the first search, so that the history panel shows on entry.
        loadsir.loadLayout.invisible()

        viewBinding.refreshBase.setOnLoadMoreListener { refreshLayout -> loadMoreSearchList(refreshLayout) }
        viewBinding.refreshBase.setOnRefreshListener { refreshLayout -> refreshSearchList(refreshLayout) }
        statusBarLight(this, true)

        // 改变 tvHead 的 margin
        viewBinding.tvHead.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself before changing the layout params. Setting them
                // causes another layout pass, which would otherwise call this again.
                viewBinding.tvHead.viewTreeObserver.removeOnGlobalLayoutListener(this)
                var layoutParams = viewBinding.tvHead.layoutParams as ViewGroup.MarginLayoutParams
                // The top margin is the status bar height plus 5dp, both in pixels. For example, a
                // 72px status bar at density 3 gives 72 + 15 = 87px.
                layoutParams.setMargins(0, statusBarHeights(this@VideoSearchActivity) + 5.dp2px, 0, 0)
                viewBinding.tvHead.layoutParams = layoutParams
            }
        })


        // Adapters are attached after the load service and listeners are set up. The history
        // adapter's lazy database load runs here.
        initHistoryAdapter()
        initVideoListAdapter()
    }

}
