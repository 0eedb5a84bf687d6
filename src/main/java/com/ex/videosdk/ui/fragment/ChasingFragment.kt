/*
 * Shows the chased-video list as a three-column grid placed below the home header. Each onResume
 * waits for BCApplication.observeAppViewModel, then clears the keep-screen-on flag and calls
 * initData(true), which runs an ApiRequestHelper request before asking the view model for the
 * list. Results arrive through liveDataChasingList and are handed to LoadSirUtil.applyResult
 * together with adapterChasing and loadsir, so initAdapter and initView must have run before any
 * result is observed. The top margin follows the shared homeHeadHeight value, and bit 0x01 of the
 * state argument decides whether this fragment also logs in the SDK and publishes that height.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.base.AppViewModelHolder
import com.ex.videosdk.base.BCApplication
import com.ex.videosdk.base.adapter.BaseQuickAdapter
import com.ex.videosdk.base.fragment.BaseRefreshRecyclerFragment
import com.ex.videosdk.databinding.EvsFragmentChasingBinding
import com.ex.videosdk.domain.qce.open.VideoDetailParams
import com.ex.videosdk.ext.getStatusBarHeight
import com.ex.videosdk.ext.util.loadingDelay
import com.ex.videosdk.ext.view.dp2px
import com.ex.videosdk.ext.view.init
import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.ex.videosdk.service.listener.OnCallbackListener
import com.ex.videosdk.ui.adapter.AdapterChasing
import com.ex.videosdk.ui.adapter.GridSpacingItemDecoration
import com.ex.videosdk.ui.viewmodel.AppViewModel
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.mango.bidding.AdapterClickUtil
import com.mango.bidding.ApiRequestHelper
import com.mango.bidding.CallbackError
import com.mango.bidding.LoadResult
import com.zjch.common.network.base.AppException
import logging.LogUtil
import unnamed.LoadSirUtil

/**
 * 追剧列表
 */
class ChasingFragment : BaseRefreshRecyclerFragment<EvsFragmentChasingBinding,HomeVideoViewModel>() {
    /**
     * The factories always set PARAM_STATE, and the static handlers let observers and callers
     * update a given fragment instance.
     */
    companion object {
        @JvmStatic
        fun newInstance()= create()

        @JvmStatic
        fun newInstance(value: Int)= create(value)

        private const val PARAM_STATE = "gState"

        /**
         * State 0 leaves bit 0x01 clear, so this instance neither logs in nor publishes the header
         * height.
         */
        fun create(): ChasingFragment = ChasingFragment().also {
            it.arguments = bundleOf(PARAM_STATE to 0)
        }

        /**
         * Only bit 0x01 of value is tested, so 1 or 3 enable the login path and 2 does not.
         */
        fun create(value: Int): ChasingFragment = ChasingFragment().also {
            it.arguments = bundleOf(PARAM_STATE to value)
        }

        @JvmStatic
        fun onHomeHeightChanged(fragment: ChasingFragment, value: Int) {
            fragment.setHomeHeight(value)
        }

        @JvmStatic
        fun onChasingListChanged(fragment: ChasingFragment, value: LoadResult) {
            // Forwards the result with the adapter, the load-state holder, the recycler and its
            // refresh layout, all of which must already be initialized.
            LoadSirUtil.applyResult(
                value,
                fragment.adapterChasing,
                fragment.loadsir,
                fragment.viewBinding.recBaseChasing.recBase,
                fragment.viewBinding.recBaseChasing.refreshBase
            )
        }
    }

    /**
     * Holds bit flags read from the arguments in initView; only bit 0x01 is checked.
     */
    private var mState = 0

    private fun setHomeHeight(height:Int){
        // 设置位置
        val layoutParams =  viewBinding.recBaseChasing.root.layoutParams
        // The margin is 10.dp2px plus the header height. For example, with 10.dp2px equal to 30
        // and a height of 60, the top margin becomes 90.
        val hd= 10.dp2px+height
        (layoutParams as FrameLayout.LayoutParams).setMargins(0,hd,0,0)
        // Assigning the params again makes the view lay itself out with the new margin.
        viewBinding.recBaseChasing.root.layoutParams = layoutParams
    }

    override fun createObserver() {
        // The !! throws if the LiveData ever holds null.
        mViewModel.liveDataChasingList.observe(viewLifecycleOwner) { onChasingListChanged(this, it!!) }

        AppViewModelHolder.appViewModel.homeHeadHeight.observe(viewLifecycleOwner) { onHomeHeightChanged(this, it) }

        // For example, a state of 3 gives 3 and 1, which is 1, so this branch runs.
        if((mState and 0x01) == 0x01){
            mViewModel.loginSDK()
            AppViewModelHolder.appViewModel.initAppObserver(viewLifecycleOwner,requireContext()) {
                loadingDelay {
                    // A negative mHomeHeight means no height is set, so the status bar height is
                    // used instead.
                    val height= if (BCVideoSDK.instance.mHomeHeight>=0){
                        BCVideoSDK.instance.mHomeHeight
                    }else{
                        getStatusBarHeight(mActivity)
                    }
                    // Writing here triggers the homeHeadHeight observer above, which repositions
                    // the list.
                    AppViewModelHolder.appViewModel.homeHeadHeight.value =height

                }
            }
        }

    }

     /**
      * Assigned in initAdapter. Any access before that throws
      * UninitializedPropertyAccessException.
      */
     lateinit var adapterChasing: AdapterChasing

    override fun initAdapter(view: View) {
        super.initAdapter(view)
        // The span count of 3 must match the GridLayoutManager created below.
        val itemDecoration = GridSpacingItemDecoration(3, 5.dp2px, true)
        //追剧
        adapterChasing = AdapterChasing( arrayListOf())
        AdapterClickUtil.setOnItemClick(adapterChasing, object : BaseQuickAdapter.e_2 {
            override fun a(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
                val data=adapterChasing.getItem(position)
                // A null item or video_id opens the detail list with id 0.
                BCVideoSDK.instance.jumpVideoDetailList(this@ChasingFragment, VideoDetailParams(data?.video_id?:0))
            }
        })
        viewBinding.recBaseChasing.recBase.init(GridLayoutManager(context,3),adapterChasing)
        viewBinding.recBaseChasing.recBase.addItemDecoration(itemDecoration)
    }

    override fun initData(b: Boolean) {
        // The list is fetched only after this request succeeds. On error nothing is fetched, and
        // the failure is shown as the list's own failure.
        ApiRequestHelper.request(object :OnApiCallbackListener<String>{

            override fun onSuccess(data: String?) {
                mViewModel.getChasingList(b)
            }

            override fun onError(e: AppException?) {
                // A null exception gives an empty error message.
                mViewModel.liveDataChasingList.value = LoadResult(isRefresh = b, errorMessage = e?.errMessage ?: "")
            }

        })
    }

    /**
     * The loading callbacks below are left empty, so no loading dialog is shown.
     */
    override fun isNavigation() = false

    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }

    /**
     * Nothing is loaded here because onResume fetches the list each time.
     */
    override fun lazyLoadData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Throws if there are no arguments; both factories always set them.
        mState = requireArguments().getInt(PARAM_STATE)
        // Tapping the empty page sets the chasingEmptyClick event to true for other screens to
        // handle.
        loadsir = LoadSirUtil.register(viewBinding.recBaseChasing.refreshBase, 200L) {
            AppViewModelHolder.eventViewModel.chasingEmptyClick.value = true
        }
        LoadSirUtil.showEmpty(loadsir, "暂无追剧，去剧单挑选几部吧","去剧场","",false)
        // Until a header height is published, the list uses a height of 0 and only the 10.dp2px
        // margin.
        val height:Int= AppViewModelHolder.appViewModel.homeHeadHeight.value ?: 0
        setHomeHeight(height)
    }


    override fun onResume() {
        super.onResume()
        // The list is refreshed each time the fragment resumes, after the app view model becomes
        // available.
        BCApplication.observeAppViewModel(object : OnCallbackListener<AppViewModel> {
            override fun onSuccess(data: AppViewModel?) {
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                initData(true)
            }
            override fun onError(error: CallbackError?) {
                LogUtil.e("ChasingFragment onResume error: ${error?.message}")
            }

        })
    }

}
