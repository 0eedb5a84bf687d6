/*
 * Hosts one native express ad for a single video inside layoutAdv, and on resume either shows the
 * ad again or loads a new one. The video detail travels as JSON in the arguments and is parsed in
 * initView. initAdv then builds one AdvAdapterService and asks it to load an ad. AdvLoadListener
 * receives the result, binds the AdvService and attaches AdvEventListener, which puts the rendered
 * view into layoutAdv and reports exposures. The bits in mFlags are the shared state: they stop a
 * second load from starting while one is pending, and they tell onResume whether to reuse the
 * stored view or start over.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import android.view.View
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.R
import com.ex.videosdk.base.AppViewModelHolder
import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.bean.SDKConfigMedium
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.EvsFragmentAdvBinding
import com.ex.videosdk.domain.dto.NativeExpressAdvInitConfig
import com.ex.videosdk.ext.util.jsonToBean
import com.ex.videosdk.ext.view.visibleOrGone
import com.ex.videosdk.service.listener.OnCallbackListener
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.ex.videosdk.util.ToastUtil
import com.mango.bidding.AdvAdapterService
import com.mango.bidding.AdvError
import com.mango.bidding.AdvException
import com.mango.bidding.AdvRenderCallback
import com.mango.bidding.AdvService
import com.mango.bidding.AdvServiceImpl
import com.mango.bidding.AdvStrategy
import com.mango.bidding.AltAdvStrategy
import com.mango.bidding.DefaultAdvStrategy
import com.mango.bidding.SmartFragmentCallback
import com.zjch.common.util.toJson
import eb.Logger

/**
 * Render failures, load errors and onDestroyView all go through doShowFail, so the AdvService and
 * the ad view are released in one place.
 */
class AdvFragment : BaseFragment<EvsFragmentAdvBinding, HomeVideoViewModel>(), SmartFragmentCallback {

    companion object {

        fun newInstance(bean: VideoDetailBean): AdvFragment {
            return AdvFragment().apply {
                val bundle = Bundle()
                // The bean is stored as a JSON string, so the arguments Bundle holds only a
                // String; initView reads it back under the same "videoDetail" key.
                bundle.putString("videoDetail", bean.toJson())
                arguments = bundle
            }
        }

        const val TAG = "AdvFragment"

        /**
         * Set while a load or show attempt is in progress; initAdv starts nothing new while this
         * bit is set.
         */
        private val FLAGS_LOADING_ADV = 0x1
        /**
         * Set once the AdvService reports ready. Example: mFlags goes from 0 to 0x1 when a load
         * starts, to 0x3 when the service is ready, then to 0x2 after doShowAd clears the loading
         * bit.
         */
        private val FLAGS_LOAD_SUCCESS = 0x2

    }

    /**
     * 标记
     */
    var isVisibles = false

    /**
     * 标记
     */
    private var mFlags: Int = 0

    /**
     * 广告服务
     */
    var nativeExpressAdvService: AdvService? = null

    /**
     * 广告view
     */
    var nativeExpressADView: View? = null

    /**
     * 视频详情
     */
    var videoDetail: VideoDetailBean? = null

    /**
     * One adapter service per AdvFragment, built by the first initAdv call that finds it null, with
     * this fragment's activity and layoutAdv.
     */
    private var nativeExpressAdvAdapterService: AdvAdapterService? = null

    override fun isNavigation(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // A missing argument becomes an empty string before parsing.
        val videoDetailJson = arguments?.getString("videoDetail") ?: ""
        videoDetail = videoDetailJson.jsonToBean(VideoDetailBean::class.java)
        initAdv()
    }

    /**
     * Does nothing; videoDetail is set only from the arguments read in initView.
     */
    override fun initSmartFragmentData(bean: VideoDetailBean) {

    }

    private fun initAdv() {
        try {
            // The adapter service is built only when none exists, so repeated calls from onResume
            // reuse it. onDestroyView nulls it, so a recreated view builds a new one bound to the
            // new layoutAdv.
            if (null == nativeExpressAdvAdapterService) {
                val service = AdvAdapterService()
                service.state = 0
                nativeExpressAdvAdapterService = service
                var strategy: AdvStrategy
                val defaultAdvStrategy: DefaultAdvStrategy = DefaultAdvStrategy()
                defaultAdvStrategy.adCache = ArrayList()
                defaultAdvStrategy.index = 0
                defaultAdvStrategy.count = 1
                strategy = defaultAdvStrategy
                // Only the value 2 switches to AltAdvStrategy, with count 0 and ratio 1. Any other
                // value keeps the default strategy with an empty cache, index 0 and count 1.
                when (BCVideoSDK.instance.getAdvStrategy()) {
                    2 -> {
                        val altAdvStrategy = AltAdvStrategy()
                        strategy = altAdvStrategy
                        altAdvStrategy.count = 0
                        altAdvStrategy.ratio = 1
                    }
                }
                nativeExpressAdvAdapterService!!.strategy = strategy
                // The config carries the app config, the activity, the container the ad renders
                // into, and whether this video is a recommend item.
                val config = NativeExpressAdvInitConfig(
                    AppViewModelHolder.get().config.value,
                    requireActivity(),
                    viewBinding.layoutAdv,
                    videoDetail?.isRecommend
                )
                nativeExpressAdvAdapterService!!.initialize(
                    config
                )
            }
        } catch (e: AdvException) {
            Logger.e("NativeExpressAdvAdapterServiceImpl initView fail, message: ${e.message}")
            // Dropping the service after a failed initialization skips the load block below, and
            // the next initAdv call tries to build it again.
            nativeExpressAdvAdapterService = null
        }

        try {
            nativeExpressAdvAdapterService?.let {
                // Continues only when the loading bit is clear. If an AdvService is already bound,
                // it is shown directly instead of being loaded again.
                if (0 == mFlags and FLAGS_LOADING_ADV) {
                    mFlags = mFlags or FLAGS_LOADING_ADV
                    if (null == nativeExpressAdvService) {
                        it.loadAd(AdvLoadListener(this))
                    } else {
                        doShowAd()
                    }
                }
            }
        } catch (e: AdvException) {
            Logger.e("initView fail, message: ${e.message}")
            // Clearing the loading bit after a failed load lets the next initAdv retry.
            mFlags = mFlags and FLAGS_LOADING_ADV.inv()
        }
    }

    /**
     * 显示广告
     */
    internal fun doShowAd() {
        // isReady is checked only until the success bit is set. Both calls in this class reach
        // this point with nativeExpressAdvService already non-null.
        if (0 == mFlags and FLAGS_LOAD_SUCCESS) {
            if (nativeExpressAdvService!!.isReady()) {
                mFlags = mFlags or FLAGS_LOAD_SUCCESS
            } else {
                // The success bit stays clear, so the next onResume runs initAdv again, and with a
                // bound service that calls doShowAd once more.
                Logger.w("还未初始化1")
            }
        }

        // The loading bit is cleared whether or not the ad was ready, which ends this attempt.
        mFlags = mFlags and FLAGS_LOADING_ADV.inv()
    }

    /**
     * 广告展示失败
     */
    internal fun doShowFail() {
        // Clearing both bits and nulling the service makes the next initAdv start a fresh loadAd.
        mFlags = mFlags and (FLAGS_LOADING_ADV or FLAGS_LOAD_SUCCESS).inv()
        nativeExpressAdvService?.destroy()
        nativeExpressAdvService = null
        nativeExpressADView = null
    }


    override fun createObserver() {}
    override fun lazyLoadData() {
        // The tip is shown only for recommend videos; a null detail hides it.
        viewBinding.tvAdvTip.visibleOrGone(videoDetail?.isRecommend ?: false)
    }

    override fun onStop() {
        // The ad view is detached here but kept in nativeExpressADView, so onResume can add the
        // same view back.
        if (viewBinding.layoutAdv.childCount > 0 && nativeExpressADView != null) {
            viewBinding.layoutAdv.removeAllViews()
        }
        isVisibles = false
        super.onStop()
    }

    override fun onDestroyView() {
        if (viewBinding.layoutAdv.childCount > 0 && nativeExpressADView != null) {
            viewBinding.layoutAdv.removeAllViews()
        }
        // Releases the AdvService and the view, and the adapter service is nulled so the next view
        // builds a new one.
        doShowFail()
        nativeExpressAdvAdapterService = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        if (viewBinding.layoutAdv.childCount > 0 && nativeExpressADView != null) {
            viewBinding.layoutAdv.removeAllViews()
        }
        isVisibles = false
    }

    override fun onResume() {
        super.onResume()
        isVisibles = true
        // Clearing the container first keeps addView below from receiving a view that still has a
        // parent.
        if (viewBinding.layoutAdv.childCount > 0 && nativeExpressADView != null) {
            viewBinding.layoutAdv.removeAllViews()
        }
        // With no ready ad, a fresh initAdv runs; otherwise the stored rendered view is shown
        // again.
        if (0 == mFlags and FLAGS_LOAD_SUCCESS) {
            initAdv()
        } else {
            nativeExpressADView?.let {
                viewBinding.layoutAdv.addView(it)
            }
        }
    }

    class AdvLoadListener(
        private val fragment: AdvFragment
    ) : OnCallbackListener<Any> {

        companion object {
            fun showLoadFailToast(fragment: AdvFragment, e: AdvException) {
                ToastUtil.show(
                    String.format(
                        fragment.resources.getString(R.string.adv_load_fail),
                        e.message
                    )
                )
            }
        }

        override fun onSuccess(data: Any?) {
            // The success payload is cast to AdvService; any other type throws ClassCastException.
            bindAdvService(data as AdvService)
        }

        fun bindAdvService(advService: AdvService) {
            // Any earlier service is destroyed before it is replaced. The render callback is
            // attached through the AdvServiceImpl cast before doShowAd checks readiness.
            fragment.nativeExpressAdvService?.apply { destroy() }
            fragment.nativeExpressAdvService = advService
            (fragment.nativeExpressAdvService!! as AdvServiceImpl).eventListener =
                AdvEventListener(
                    fragment
                )
            fragment.doShowAd()
        }

        override fun onError(e: AdvException?) {
            fragment.doShowFail()
            Logger.w("广告加载失败, 原因：code: ${e!!.code}, message: ${e.message}")
            // The toast appears only between onResume and onPause or onStop, and it is posted to
            // the UI thread.
            if (fragment.isVisibles) {
                fragment.requireActivity().runOnUiThread { showLoadFailToast(fragment, e) }
            }
        }


        class AdvEventListener(private val fragment: AdvFragment) : AdvRenderCallback {

            override fun onRenderSuccess(view: View) {
                fragment.nativeExpressADView = view
                // Earlier views are removed so that the container holds only the newest rendered
                // ad.
                if (fragment.viewBinding.layoutAdv.childCount > 0) {
                    fragment.viewBinding.layoutAdv.removeAllViews()
                }
                fragment.viewBinding.layoutAdv.addView(view)
            }

            override fun onRenderFail(view: View?) {
                // Resetting the flags and the service means the next onResume loads a new ad.
                fragment.doShowFail()
                ToastUtil.show("onRenderFail")
            }

            override fun onError(error: AdvError) {
                fragment.doShowFail()
                ToastUtil.show(error.message)
            }

            override fun onExposure(position: Int, medium: SDKConfigMedium?) {
                // The placement id comes from the recommend or play slot, chosen by this
                // fragment's video. The videoId comes from the app-wide selected recommend video
                // and is empty when that video is an ad. pages is "1" for recommend and "2"
                // otherwise, and eCpm is always "1".
                fragment.mViewModel.postAdExposure(
                    mediumId = medium?.medium_id ?: "",
                    placementId = if (fragment.videoDetail?.isRecommend == true) {
                        medium?.recommend_placement_id ?: ""
                    } else {
                        medium?.play_placement_id ?: ""
                    },
                    videoId = if (AppViewModelHolder.get().selectRecommendVideoDetail.value?.isAdv == true) {
                        ""
                    } else {
                        AppViewModelHolder.get().selectRecommendVideoDetail.value?.video_id.toString()
                    },
                    position = position.toString(),
                    pages = if (fragment.videoDetail?.isRecommend == true) "1" else "2",
                    eCpm = "1"
                )
            }
        }
    }

}
