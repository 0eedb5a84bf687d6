/*
 * Shows a list of TV entries and loads it through HomeVideoViewModel, but only after
 * LoginHelper.login succeeds. Results from liveDataTvList are passed to
 * LoadSirUtil.handleLoadResult, which updates the adapter, the load-state view and the refresh
 * layout. The list's top margin follows a shared header height held in AppViewModelHolder. A state
 * int passed in the arguments decides whether this fragment also logs in the SDK and sets that
 * header height. createObserver uses adapterTv and loadsir, which initAdapter and initView assign.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.R
import com.ex.videosdk.base.AppViewModelHolder
import com.ex.videosdk.base.BCApplication
import com.ex.videosdk.base.adapter.BaseQuickAdapter
import com.ex.videosdk.base.fragment.BaseRefreshRecyclerFragment
import com.ex.videosdk.databinding.EvsFragmentTvListBinding
import com.ex.videosdk.domain.qce.open.VideoDetailParams
import com.ex.videosdk.ext.getStatusBarHeight
import com.ex.videosdk.ext.util.loadingDelay
import com.ex.videosdk.ext.view.getDp2px
import com.ex.videosdk.ext.view.init
import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.ex.videosdk.ui.adapter.AdapterTv
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.mango.bidding.LoadResult
import com.mango.bidding.LoginHelper
import com.zjch.common.network.base.AppException
import unnamed.LoadSirUtil

class TvListFragment : BaseRefreshRecyclerFragment<EvsFragmentTvListBinding, HomeVideoViewModel>() {

    /**
     * Bit flags read from the arguments, of which only the lowest bit is tested: state 3 gives 3
     * and 1 = 1, so the login branch runs, while state 2 gives 0.
     */
    private var mState = 0

    lateinit var adapterTv: AdapterTv

    override fun isNavigation() = false


    override fun lazyLoadData() {
        initData(true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // requireArguments throws if no arguments are set, but both factory methods below always
        // set them.
        mState = requireArguments().getInt(PARAM_STATE)

        // The retry callback reloads the list as a refresh.
        loadsir = LoadSirUtil.registerLoadSir(viewBinding.recBaseTvList.refreshBase, loadingDelay = 500L
        ) {
            initData(true)
        }
        // Applies the current header height at once, or 0 if none has been posted yet.
        setHomeHeight(AppViewModelHolder.get().homeHeadHeight.value ?: 0)
    }


    override fun initAdapter(view: View) {
        super.initAdapter(view)
        // Tapping a row opens the video detail list for that row's video_id.
        adapterTv = AdapterTv(ArrayList()) { item, _ ->
            BCVideoSDK.instance.jumpVideoDetailList(
                this, VideoDetailParams(
                    videoId = item.video_id
                )
            )
        }
        adapterTv.addOnItemChildClickListener(R.id.tvItemTvListMore,
            object : BaseQuickAdapter.OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>, clickView: View, position: Int
                ) {
                    // If getItem returns null for the position, menu id 0 is passed.
                    BCVideoSDK.instance.jumpTvDetailList(this@TvListFragment,adapterTv.getItem(position)?.menu_id ?: 0)
                }
            })

        viewBinding.recBaseTvList.recBase.init(
            LinearLayoutManager(context), adapterTv
        )
    }


    override fun createObserver() {
        mViewModel.liveDataTvList.observe(viewLifecycleOwner) { state ->
            LoadSirUtil.handleLoadResult(
                state, adapterTv, loadsir, viewBinding.recBaseTvList.recBase,
                viewBinding.recBaseTvList.refreshBase
            )
        }
        // Each later header height change reapplies the top margin.
        if (BCApplication.hasAppViewModel()) {
            //监听业务头高度
            AppViewModelHolder.get().homeHeadHeight.observe(viewLifecycleOwner, ::setHomeHeight)
        }

        if ((mState and 1) == 1) {
            mViewModel.loginSDK()
            if (BCApplication.hasAppViewModel()) {
                AppViewModelHolder.get()
                    .initAppObserver(viewLifecycleOwner, requireContext()) {
                        loadingDelay {
                            // A negative SDK height falls back to the status bar height, so
                            // mHomeHeight of -1 uses the status bar height, while 0 is posted as
                            // 0.
                            if (BCVideoSDK.instance.mHomeHeight >= 0) {
                                AppViewModelHolder.get()
                                    .homeHeadHeight.setValue(BCVideoSDK.instance.mHomeHeight)
                            } else {
                                AppViewModelHolder.get()
                                    .homeHeadHeight.setValue(mActivity.getStatusBarHeight())
                            }

                        }
                    }
            }
        }
    }

    override fun initData(onRefresh: Boolean) {
        // The list is requested only after login succeeds; on error no request is made, and the
        // failure is shown as the list's own failure.
        LoginHelper.login(object : OnApiCallbackListener<String> {
            override fun onSuccess(result: String) {
                mViewModel.getTvList(onRefresh)
            }

            override fun onError(e: AppException) {
                // The failure carries the same isRefresh flag as the request would have, so
                // handleLoadResult treats it as a refresh or a load-more failure.
                mViewModel.liveDataTvList.value = LoadResult(isRefresh = onRefresh, errorMessage = e.errMessage)
            }
        })
    }

    /**
     * 设置顶部业务头高度
     */
    private fun setHomeHeight(height: Int) {
        (viewBinding.recBaseTvList.root.layoutParams as FrameLayout.LayoutParams)
            .setMargins(0, 10.getDp2px() + height, 0, 0)
        // The top margin is 10dp plus the header height, so a height of 0 still leaves 10dp;
        // requestLayout makes the changed params take effect.
        viewBinding.recBaseTvList.root.requestLayout()
    }

    /**
     * Empty so that no loading indicator from the base class appears.
     */
    override fun showLoading(message: String) {
        //do nothing
    }

    override fun dismissLoading() {
        //do nothing
    }

    override fun onResume() {
        super.onResume()
        // Clears keep-screen-on on each resume so the screen can sleep while this list is shown,
        // even if the flag was set on the same window before.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    companion object {

        /**
         * 初始化状态，传递被标记状态进行初始化
         */
        private const val PARAM_STATE = "gState"

        /**
         * Same as a state of 0, so the login branch in createObserver is skipped.
         */
        @JvmStatic
        fun newInstance() = create()

        /**
         * Any state with the lowest bit set makes this fragment log in the SDK and post the header
         * height.
         */
        @JvmStatic
        fun newInstance(state: Int) = createWithState(state)

        fun create(): TvListFragment {
            val args = Bundle().apply {
                putInt(PARAM_STATE, 0)
            }
            return TvListFragment().apply {
                arguments = args
            }
        }

        fun createWithState(state: Int): TvListFragment {
            val args = Bundle().apply {
                putInt(PARAM_STATE, state)
            }
            return TvListFragment().apply {
                arguments = args
            }
        }

    }

}
