/*
 * Plays the episodes of one series in a vertical ViewPager2 and, when a page is selected, pauses
 * the episode behind it and resumes the new one; pages flagged isAdv only pause. Startup runs in a
 * chain: initView logs in when there is no session, doInitView parses the Intent JSON and requests
 * the detail, the detail observer requests the episode list, and the list observer fills the pager
 * and both episode-picker adapters before jumping to the last watched episode.
 * currentPlayingPosition is the shared state that pause, resume, the speed dialog and the episode
 * dialog all read. mFlags carries bits that link the banner close button with the payment dialog
 * and the confirmation that onResume shows. Like and favorite events are copied into the app-level
 * view model and reported to the SDK's host callback.
 */
package com.ex.videosdk.ui.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager.widget.SessionHolder

import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.R
import com.ex.videosdk.base.AppViewModelHolder
import com.ex.videosdk.base.activity.BaseActivity
import com.ex.videosdk.base.adapter.BaseQuickAdapter
import com.ex.videosdk.bean.EpisodeTypeBean
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.bean.SelectFastGoBean
import com.ex.videosdk.bean.TokenBean
import com.ex.videosdk.bean.order.PaymentGoodsBean
import com.ex.videosdk.databinding.EvsActivityVideoDetailListBinding
import com.ex.videosdk.databinding.EvsDialogFastGoBinding
import com.ex.videosdk.databinding.EvsDialogSelectEpisodeBinding
import com.ex.videosdk.domain.dto.BannerAdvInitConfig
import com.ex.videosdk.domain.qce.open.VideoDetailParams
import com.ex.videosdk.domain.qce.open.VideoStartParams
import com.ex.videosdk.ext.statusBarHeight
import com.ex.videosdk.ext.statusBarLight
import com.ex.videosdk.ext.util.jsonToBean
import com.ex.videosdk.ext.util.loadingDelay
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.ext.view.dp2px
import com.ex.videosdk.ext.view.gone
import com.ex.videosdk.ext.view.init
import com.ex.videosdk.ext.view.loads
import com.ex.videosdk.ext.view.setTextEx
import com.ex.videosdk.ext.view.visibleOrGone
import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.ex.videosdk.service.listener.OnCallbackListener
import com.ex.videosdk.ui.adapter.AdapterDialogFastGo
import com.ex.videosdk.ui.adapter.GridSpacingItemDecoration
import com.ex.videosdk.ui.adapter.VideoDetailPagerAdapter
import com.ex.videosdk.ui.adapter.dialog.AdapterEpisodeNo
import com.ex.videosdk.ui.adapter.dialog.AdapterEpisodePageNum
import com.ex.videosdk.ui.fragment.VideoDetailFragment
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.ex.videosdk.util.ToastUtil
import com.ex.videosdk.veiw.xpop.BottomPopupViewEx
import com.ex.videosdk.veiw.xpop.XPopup
import com.ex.videosdk.veiw.xpop.core.BasePopupView
import com.ex.videosdk.veiw.xpop.interfaces.XPopupCallback
import com.mango.bidding.AdvStrategy
import com.mango.bidding.AlternateAdvStrategy
import com.mango.bidding.BannerAdvAdapterService
import com.mango.bidding.BannerAdvError
import com.mango.bidding.BannerAdvService
import com.mango.bidding.BannerAdvServiceImpl
import com.mango.bidding.DefaultAdvStrategy
import com.mango.bidding.ThrottledItemClickListener
import com.mango.bidding.bindItemClick
import com.zjch.common.network.base.AppException

import logging.LogUtil

import unnamed.LoadSirUtil

/**
 * Screen state lives in HomeVideoViewModel, while AppViewModelHolder carries state shared with
 * other screens, such as the selected recommend item and the episode counter.
 */
class VideoDetailListNewActivity : BaseActivity<EvsActivityVideoDetailListBinding, HomeVideoViewModel>() {
    /**
     * Read from the Intent in doInitView; when true, changes to the current episode are written
     * back to appViewModel.selectVideoDetail so the recommend screen sees them.
     */
    var isFromRecommend = false
    /**
     * Starts empty and is filled by the list observer; the indices of videoDetails are the pager
     * positions that every position in this class refers to.
     */
    private val mAdapter by lazy { VideoDetailPagerAdapter(this, mutableListOf()) }
    /**
     * Raw JSON taken from the "VideoId" extra and parsed into videoDetailBean.
     */
    private var videoDetailJson: String = ""
    /**
     * Holds defaults until doInitView parses the Intent; its video_id drives every request, and a
     * last_episode_no of 1 or more overrides the detail's value when the start episode is chosen.
     */
    internal var videoDetailBean: VideoDetailParams = VideoDetailParams()
    /**
     * -1 means no real episode has been selected yet; getCurrentVideoDetailFragment returns null
     * for negatives, so pause and speed calls do nothing until then.
     */
    internal var currentPlayingPosition = -1
    /**
     * toMutableList copies only the list, so the adapter shares the same SelectFastGoBean objects,
     * and isSelect changes made on fastGoList show up in the adapter.
     */
    internal val adapterFastGo by lazy { AdapterDialogFastGo(fastGoList.toMutableList()) }
    internal val adapterEpisodePageNum by lazy { AdapterEpisodePageNum(ArrayList()) }
    private val adapterEpisodeNo by lazy { AdapterEpisodeNo(mutableListOf(), this) }
    /**
     * Written only by selectPageNumRec; it keeps the page-number tab that was picked last.
     */
    private var selectPageNum = EpisodeTypeBean("")
    /**
     * Grid index of the last scroll target in the episode dialog, set by the page-number click and
     * by the third case of smoothMoveToPosition.
     */
    var mPosition = 0
    /**
     * Set true only after a banner's showAd succeeds, so later setAdvData calls do not set it up
     * again; a failed show leaves it false so a later call retries.
     */
    private var isInitAdv = false

    /**
     * The banner shown now; each success callback destroys the previous one before storing the new
     * one, and onDestroy releases it.
     */
    private var mBannerAdvService: BannerAdvService? = null

    //支付选中：65支付宝，其他为微信
    internal var mPaymentMethod: Int = 65

    /**
     * Activity handed over by the payment callback; onResume uses it to host the payment
     * confirmation.
     */
    private var mPaymentActivity: Activity? = null
    /**
     * Order number from the payment callback, passed to paymentSuccessVerify when the user
     * confirms.
     */
    internal var mPaymentOrderNo: String? = null
    private var mDialogPayment: BasePopupView? = null
    /**
     * The three constants are separate bits of mFlags: 1 asks onResume to show the payment
     * confirmation once, 2 records that the confirmation was answered, 4 records that the user
     * closed the banner.
     */
    internal val FLAGS_WAIT_SHOW_PAYMENT_CONFIRM = 1
    private val FLAGS_WAIT_SHOW_PAYMENT_CONFIRM_OPERATED = 2
    private val FLAGS_CLOSE_BANNER = 4
    /**
     * Bit set built from the FLAGS_ constants; bits are set with or and cleared with and inv(), so
     * each bit changes without touching the others.
     */
    internal var mFlags: Int = 0
    /**
     * Five playback speeds shown in the speed dialog; isSelect is the only mutable part and is
     * recomputed by upDataRate.
     */
    internal val fastGoList = listOf(
        SelectFastGoBean(0.75F),
        SelectFastGoBean(rate = 1F),
        SelectFastGoBean(1.25F),
        SelectFastGoBean(1.5F),
        SelectFastGoBean(rate = 2F),
    )
    /**
     * Built on first use, which is the first videoDetailRateClick or onDestroy.
     */
    private val dialogFastGo: BasePopupView by lazy{
        // Five columns with 15dp spacing, one column for each speed.
        val gridItemDecoration = GridSpacingItemDecoration(5, 15.dp2px, true)
        val binding = EvsDialogFastGoBinding.inflate(layoutInflater)
        // The lambda refers to dialogFastGo inside its own initializer; this works because it runs
        // only on click, after the lazy value exists.
        binding.ivClose.clickNoRepeat { dialogFastGo.dismiss() }
        binding.recDialogFastGo.init(GridLayoutManager(this, 5), adapterFastGo)
        binding.recDialogFastGo.addItemDecoration(gridItemDecoration)
        // A tap clears every mark, marks the chosen speed, stores its rate in the view model, and
        // upDataRate then applies that rate to the current fragment and marks the list again.
        adapterFastGo.bindItemClick { adapter, _, position ->
            fastGoList.forEach {
                it.isSelect = false
            }
            fastGoList[position].isSelect = true
            adapter.notifyDataSetChanged()
            dialogFastGo.dismiss()
            mViewModel.detailVideoRate = fastGoList[position].rate
            upDataRate()
            currentPlayingPosition.apply {
                getCurrentVideoDetailFragment(currentPlayingPosition)
            }
        }
        // Touching outside does not close it, so only the close button or a speed choice dismisses
        // it.
        XPopup.Builder(this).dismissOnTouchOutside(false).hasShadowBg(false).asCustom(
            BottomPopupViewEx(
                this,
                binding.root
            )
        )
    }

    /**
     * The title is read once when the popup is built, so later changes to the detail do not update
     * it.
     */
    private val dialogEpisode: BasePopupView by lazy {
        val binding = EvsDialogSelectEpisodeBinding.inflate(layoutInflater)
        val popup = BottomPopupViewEx(this, binding.root)
        binding.ivClose.clickNoRepeat {
            popup.dismiss()
        }
        binding.tvTitle.setTextEx(mViewModel.liveDataVideoDetail.value?.video_title ?: "")
        val linearLayoutManager = LinearLayoutManager(this)
        // Horizontal strip of page-number tabs above the episode grid.
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recDialogSelectPageNum.init(linearLayoutManager, adapterEpisodePageNum)
        val gridItemDecoration = GridSpacingItemDecoration(6, 15.dp2px, true)
        binding.recDialogSelectEpisode.init(GridLayoutManager(this, 6), adapterEpisodeNo)
        // The listener goes on adapterEpisodeNo's own recyclerView, which the init call above has
        // just attached.
        adapterEpisodeNo.recyclerView.addOnScrollListener(EpisodeScrollListener(this))
        binding.recDialogSelectEpisode.addItemDecoration(gridItemDecoration)
        // isDestroyOnDismiss(false) keeps the popup so it can be shown again; onDestroy releases
        // it.
        XPopup.Builder(this).isDestroyOnDismiss(false).dismissOnTouchOutside(true).hasShadowBg(false).asCustom(popup)
    }

    /**
     * Left empty, as is showLoading, so base-class loading calls show nothing; loading state is
     * shown through loadsir instead.
     */
    override fun dismissLoading() {
    }

    override fun showLoading(message: String) {
    }

    override fun createObserver() {
        //收藏、点赞状态变化
        mViewModel.liveDataSetLikeChangeEvent.observe(this) { value ->
            val selectVideoDetail = AppViewModelHolder.appViewModel().selectVideoDetail.value
            // 不是当前详情接口则不执行
            if (mViewModel.likeVideoId == videoDetailBean.video_id
                && mViewModel.likeEpisodeNo == mViewModel.liveDataVideoDetail.value?.episode_no
            ) {
                // Applies only when the event matches the video and episode on screen; for
                // example, like_count 10 becomes 11 and is_like becomes 1 when isLike is true, and
                // 10 becomes 9 when it is false.
                mViewModel.liveDataVideoDetail.value!!.apply {
                    like_count = if (mViewModel.isLike) {
                        (mViewModel.liveDataVideoDetail.value!!.like_count + 1)
                    } else {
                        (mViewModel.liveDataVideoDetail.value!!.like_count - 1)
                    }
                    is_like = if (mViewModel.isLike) 1 else 0
                }
            }
            // 不是当前详情接口则不执行
            selectVideoDetail?.apply {
                // The shared selected item takes the new like state only when it is the same video
                // and the same episode as the event.
                if (this.video_id == mViewModel.likeVideoId
                    && mViewModel.likeEpisodeNo == mViewModel.liveDataVideoDetail.value?.episode_no
                ) {
                    is_like = mViewModel.liveDataVideoDetail.value!!.is_like
                    like_count = mViewModel.liveDataVideoDetail.value!!.like_count
                }
            }
            // Setting the LiveData value again, even with the same object, dispatches it to
            // observers, so the recommend screen redraws the like state.
            if (isFromRecommend) {
                AppViewModelHolder.appViewModel().selectVideoDetail.value = selectVideoDetail
            }
            //通知开发者侧
            BCVideoSDK.instance.videoCallbackListener?.apply {
                onLikeChangeEvent(mViewModel.isLike)
            }
        }
        // Favorites use the same likeVideoId and isLike fields as likes, and match on video only,
        // not on episode.
        mViewModel.liveDataSetCollectChangeEvent.observe(this) { value ->
            if (mViewModel.likeVideoId == videoDetailBean.video_id) {
                mViewModel.liveDataVideoDetail.value!!.apply {
                    favorites_count = if (mViewModel.isLike) {
                        (mViewModel.liveDataVideoDetail.value!!.favorites_count + 1)
                    } else {
                        (mViewModel.liveDataVideoDetail.value!!.favorites_count - 1)
                    }
                    is_favorites = if (mViewModel.isLike) 1 else 0
                }
                // Resetting the shared counter restarts the count that triggers auto-favorite at
                // 5, so a manual change is not followed by an automatic one.
                AppViewModelHolder.appViewModel().episodeNoNum.value = 0
                AppViewModelHolder.videoViewModel().videoDetailCollect.value = mViewModel.isLike
                //通知开发者侧
                val onCollectChangeEvent = BCVideoSDK.instance.videoCallbackListener?.onCollectChangeEvent(mViewModel.isLike) ?: false

                //未处理收藏提示需要展示toast
                if(!onCollectChangeEvent){
                    // The toast appears only when there is no host callback or its
                    // onCollectChangeEvent returned false.
                    if (mViewModel.isLike) {
                        ToastUtil.show(resources.getString(R.string.like_success_tip))
                    } else {
                        ToastUtil.show(resources.getString(R.string.cancel_like_success_tip))
                    }
                }
                // Every non-ad page of the same video gets the new favorite state, because each
                // episode item carries its own copy of these fields.
                mAdapter.videoDetails.forEachIndexed { index, videoDetail ->
                    if (!videoDetail.isAdv && mViewModel.likeVideoId == videoDetail.video_id) {
                        if (mViewModel.liveDataVideoDetail.value != null) {
                            videoDetail.apply {
                                is_favorites = mViewModel.liveDataVideoDetail.value!!.is_favorites
                                favorites_count = mViewModel.liveDataVideoDetail.value!!.favorites_count
                            }
                        }
                    }
                }
            }
            // The shared selected item is updated for any event on its video, even when the first
            // block above did not run.
            AppViewModelHolder.appViewModel().selectVideoDetail.value?.apply {
                if (mViewModel.likeVideoId == this.video_id) {
                    if (mViewModel.liveDataVideoDetail.value != null) {
                        is_favorites = mViewModel.liveDataVideoDetail.value!!.is_favorites
                        favorites_count = mViewModel.liveDataVideoDetail.value!!.favorites_count
                        if (isFromRecommend) {
                            AppViewModelHolder.appViewModel().selectVideoDetail.value = this
                        }
                    }
                }
            }
        }
        //详情加载成功
        mViewModel.liveDataVideoDetail.observe(this) { value ->
            viewBinding.ivCover.loads(value.logo_img)
            // Every detail delivery, including a loadsir retry, requests the episode list for the
            // loaded video_id.
            mViewModel.getVideoDetailList(true, mViewModel.liveDataVideoDetail.value!!.video_id)
        }
        // 观看计数达到5且未收藏时自动收藏
        AppViewModelHolder.appViewModel().episodeNoNum.observe(this) { value ->
            if (value == 5) {
                // Auto-favorite at the fifth counted episode, only when the detail says the video
                // is not yet a favorite; a null detail skips it.
                if (mViewModel.liveDataVideoDetail.value?.is_favorites == 0) {
                    mViewModel.setVideoSetFavorites(videoDetailBean.video_id.toString(), "", "2")
                }
            }
        }
        // On success the episodes are appended to the pager, the episode-picker lists are rebuilt,
        // and the pager jumps to the start episode; on failure the error state is shown.
        mViewModel.liveDataVideoDetailList.observe(this) { result ->
            loadsir.showSuccess()
            //添加到viewpager列表
            if (result.isSuccess && result.data.isNotEmpty()) {
                // Series-level fields are copied from the detail onto each episode; the !! reads
                // throw if the detail has not arrived.
                result.data.forEachIndexed { index, videoDetailBean ->
                    videoDetailBean.apply {
                        //详情的数据不在列表里返回
                        videoDetailBean.video_title = mViewModel.liveDataVideoDetail.value?.video_title ?: ""
                        videoDetailBean.introduce = mViewModel.liveDataVideoDetail.value?.introduce ?: ""
                        videoDetailBean.video_total = mViewModel.liveDataVideoDetail.value?.video_total ?: 0
                        videoDetailBean.is_favorites = mViewModel.liveDataVideoDetail.value?.is_favorites ?: 0
                        videoDetailBean.favorites_count = mViewModel.liveDataVideoDetail.value?.favorites_count ?: 0
                        videoDetailBean.is_iaa = mViewModel.liveDataVideoDetail.value!!.is_iaa
                        videoDetailBean.is_iap = mViewModel.liveDataVideoDetail.value!!.is_iap
                        videoDetailBean.wx_registration_number = mViewModel.liveDataVideoDetail.value!!.wx_registration_number
                    }
                    mAdapter.addVideoDetail(videoDetailBean)
                }
                //除去广告的视频列表数据
                mAdapter.videoDetails.forEachIndexed { index, videoDetailBean ->
                    if (!videoDetailBean.isAdv) {
                        videoDetailBean.viewPagerPosition = index
                        mViewModel.videoNoAdvList.add(videoDetailBean)
                    }
                }
            } else {
                LoadSirUtil.showError(loadsir)
            }
            //集数
            adapterEpisodePageNum.submitList(mViewModel.getVideoPageList())
            adapterEpisodeNo.submitList(mViewModel.getVideoNoList())
            //跳转选中的集数
            var selectEpisode = mViewModel.liveDataVideoDetail.value?.last_episode_no.toString()
            if (videoDetailBean.last_episode_no >= 1) {
                selectEpisode = videoDetailBean.last_episode_no.toString()
            }
            //播放完毕跳转到下一集
            if (AppViewModelHolder.videoViewModel().recommendVideoIsPlayEnd.value == true) {
                // Assumes episodeNoList and videoNoAdvList use the same order, since the index of
                // one looks up the other.
                mViewModel.episodeNoList.forEachIndexed { index, bean ->
                    if (selectEpisode == bean?.title) {
                        if (!mViewModel.videoNoAdvList[index].isAdv) {
                            selectEpisodeNo(mViewModel.videoNoAdvList[index].viewPagerPosition + 1)
                            AppViewModelHolder.videoViewModel().recommendVideoIsPlayEnd.value = false
                        }
                    }
                }
            } else {
                // Otherwise the pager shows the matching episode itself, so the grid mark and the
                // page agree.
                mViewModel.episodeNoList.forEachIndexed { index, bean ->
                    if (selectEpisode == bean?.title) {
                        //选中集数在跳转与显示一致选中
                        selectEpisodeNo(mViewModel.videoNoAdvList[index].viewPagerPosition)
                    }
                }
            }
        }
        // The first click builds the speed dialog through its lazy initializer.
        mViewModel.videoDetailRateClick.observe(this) {
            dialogFastGo.show()
        }
        // Marks the grid cell whose vpPosition equals the page index of the current episode; it
        // expects currentPlayingPosition to point at an existing page.
        mViewModel.videoDetailViewAllClick.observe(this) {
            adapterEpisodeNo.items.forEachIndexed { index, _ ->
                adapterEpisodeNo.items[index].isSelect = false
            }
            adapterEpisodeNo.items.forEachIndexed { index, bean ->
                if (bean.vpPosition == mAdapter.videoDetails[currentPlayingPosition].viewPagerPosition) {
                    adapterEpisodeNo.items[index].isSelect = true
                }
            }
            adapterEpisodeNo.notifyDataSetChanged()
            dialogEpisode.show()
        }
        // A finished episode moves the pager on at most once per key; for example, video 12
        // episode 3 gives the key "12_3", and a second end event for it does not advance again.
        AppViewModelHolder.videoViewModel().detailVideoIsPlayEnd.observe(this) {
            if (it) {
                val videoKey =
                    (if (currentPlayingPosition >= 0 && currentPlayingPosition < mAdapter.videoDetails.size) mAdapter.videoDetails[currentPlayingPosition].video_id.toString() + "_" + mAdapter.videoDetails[currentPlayingPosition].episode_no
                    else "")
                if (!AppViewModelHolder.videoViewModel().recommendVideoIsPlayEndMap.contains(videoKey)
                ) {
                    AppViewModelHolder.videoViewModel().recommendVideoIsPlayEndMap.add(videoKey)
                    viewBinding.vpVideoDetail.setCurrentItem(currentPlayingPosition + 1)
                }
            }
        }
        // Keeps the screen's userType in step with the app-wide value and ignores nulls.
        AppViewModelHolder.appViewModel().userType.observe(this) {
            if (AppViewModelHolder.appViewModel().userType.value != null) {
                mViewModel.userType = AppViewModelHolder.appViewModel().userType.value!!
            }
        }
        // 视频状态变化，刷新当前集及列表的解锁状态
        AppViewModelHolder.appViewModel().videoStatusChangeEvent.observe(this) {
            // The index check keeps the lookup inside videoDetails when nothing has played yet.
            if (currentPlayingPosition >= 0 && currentPlayingPosition < mAdapter.videoDetails.size) {
                val videoDetail = mAdapter.videoDetails[currentPlayingPosition]
                if (!videoDetail.isAdv) {
                    // A locally unlocked episode is asked for its play record again, with 0 passed
                    // as the third argument.
                    if (mViewModel.checkEpisodeLocalIsUnLock(videoDetail.video_id, videoDetail.episode_no)) {
                        mViewModel.getVideoPlayRecord(videoDetail.video_id.toString(), videoDetail.episode_no, 0)
                    }
                    if (isFromRecommend) {
                        AppViewModelHolder.appViewModel().selectVideoDetail.value = videoDetail
                    }
                }
                // Grid cells still locked that are now unlocked locally flip to 0; set rebinds
                // that cell, and the current page's own is_lock is cleared when its page matches.
                adapterEpisodeNo.items.forEachIndexed { index, bean ->
                    if (bean.isLock == 1 && mViewModel.checkEpisodeLocalIsUnLock(videoDetail.video_id, bean.title)) {
                        bean.isLock = 0
                        if (bean.vpPosition == videoDetail.viewPagerPosition) videoDetail.is_lock = 0
                        adapterEpisodeNo.set(index, bean)
                    }
                }
            }
        }
    }

    override fun initClick() {
        // Closing hides the banner for the rest of this activity's life through the
        // FLAGS_CLOSE_BANNER bit.
        viewBinding.layoutVideoDetailAdvClose.clickNoRepeat { bannerAdvClose() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // statusBarLight(false) is called before the data loads, as the pager fills the screen.
        statusBarLight(false)
        // Keeps the screen awake while this activity is in the foreground.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Records the status bar height only when no other screen has set it yet.
        if (AppViewModelHolder.appViewModel().homeHeadHeight.value == null) {
            AppViewModelHolder.appViewModel().homeHeadHeight.value = statusBarHeight
        }
        //session不为空，说明已经调用SDK初始化
        if (SessionHolder.getSession() == null) {
            // Login must finish and initAppObserver must run before doInitView; a failed login
            // shows a toast and closes the screen after 3 seconds.
            mViewModel.loginSDK(object : OnApiCallbackListener<TokenBean> {
                override fun onSuccess(value: TokenBean) {
                    AppViewModelHolder.appViewModel().initAppObserver(
                        this@VideoDetailListNewActivity,
                        this@VideoDetailListNewActivity
                    ) {
                        doInitView()
                    }
                }

                override fun onError(e: AppException) {
                    ToastUtil.show(resources.getString(R.string.login_failed))
                    loadingDelay(3000) {
                        finish()
                    }
                }
            })
        } else {
            doInitView()
        }
    }

    /**
     * 初始化view
     */
    internal fun doInitView() {
        // The adapters and pager are wired before any request, so list data always has a callback
        // in place.
        initAdapter()
        //Intent传递videoDetail参数
        videoDetailJson = intent.getStringExtra("VideoId") ?: ""
        isFromRecommend = intent.getBooleanExtra("isFromRecommend", false)
        // A parse failure shows a toast, closes after 3 seconds, and the return skips every
        // request below.
        try {
            videoDetailBean = videoDetailJson.jsonToBean(VideoDetailParams::class.java)
        } catch (e: Exception) {
            LogUtil.e(String.format("参数错误: %s", e.message))
            ToastUtil.show(resources.getString(R.string.parameter_error))
            loadingDelay(3000) {
                finish()
            }
            return
        }

        // The retry action of the load-state view requests the detail again.
        loadsir = LoadSirUtil.register(viewBinding.vpVideoDetail, 200) {
            mViewModel.getVideoDetail(videoDetailBean.video_id.toString())
        }
        // Opening the screen restarts the shared watched-episode counter.
        AppViewModelHolder.appViewModel().episodeNoNum.value = 0
        //获取sdk配置
        if (AppViewModelHolder.appViewModel().config.value == null) {
            mViewModel.getSDKConfig(AppViewModelHolder.appViewModel().token.value ?: "", object : OnApiCallbackListener<SDKConfig> {
                override fun onSuccess(value: SDKConfig) {
                    setAdvData()
                }
                override fun onError(e: AppException) {
                }
            })
        } else {
            setAdvData()
        }
        // The request that starts the detail, list and jump chain in createObserver.
        mViewModel.getVideoDetail(videoDetailBean.video_id.toString())
    }

    private fun initAdapter() {
        // A page-number tap marks that tab and scrolls the grid to cells of the same type; each
        // match calls smoothMoveToPosition in turn, so mPosition ends on the last matching index.
        adapterEpisodePageNum.addOnItemChildClickListener(R.id.tvPageNum, object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                selectPageNumRec(position)
                // 滚动到指定部分
                adapterEpisodeNo.items.forEachIndexed { index, bean ->
                    if (bean.type == adapterEpisodePageNum.items[position].type) {
                        mPosition = index
                        smoothMoveToPosition(adapterEpisodeNo.recyclerView, mPosition)
                    }
                }
            }
        })
        // Taps within 200 ms are dropped; the grid position is mapped through videoNoAdvList, so
        // the grid order must match the real-episode order.
        adapterEpisodeNo.setOnItemClickListener(ThrottledItemClickListener(200L) { adapter, view, position ->
            selectEpisodeNo(mViewModel.videoNoAdvList[position].viewPagerPosition)
        })
        // Vertical paging, with two pages kept alive on each side so nearby episode fragments
        // already exist when reached.
        viewBinding.vpVideoDetail.orientation = ViewPager2.ORIENTATION_VERTICAL
        viewBinding.vpVideoDetail.offscreenPageLimit = 2
        viewBinding.vpVideoDetail.adapter = mAdapter
        // Each selection decides between the real-episode path and the ad path, sends onStart to
        // the host, and sets the banner and ad tip for the page.
        viewBinding.vpVideoDetail.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Indexes videoDetails directly, so the adapter list must hold at least position +
                // 1 items.
                val videoDetail = mAdapter.videoDetails[position]
                if (!videoDetail.isAdv) {
                    //推荐对应的详情集数，推荐联动详情
                    if (AppViewModelHolder.appViewModel().selectRecommendVideoDetail.value != null) {
                        if (AppViewModelHolder.appViewModel().selectRecommendVideoDetail.value!!.video_id == videoDetail.video_id) {
                            if (isFromRecommend) {
                                if (videoDetail.is_lock == 0
                                    || mViewModel.checkEpisodeLocalIsUnLock(videoDetail.video_id, videoDetail.episode_no)

                                ) {
                                    AppViewModelHolder.appViewModel().selectVideoDetail.value = videoDetail
                                }
                            }
                            AppViewModelHolder.appViewModel().selectRecommendVideoDetail.value = videoDetail
                        }
                    }
                    //获取播放记录

                    if (videoDetail.is_lock == 0
                         || mViewModel.checkEpisodeLocalIsUnLock(videoDetail.video_id,videoDetail.episode_no)
                    ){
                        // Play records are requested only for episodes that are free or unlocked
                        // on this device.
                        mViewModel.getVideoPlayRecord(videoDetail.video_id.toString(), videoDetail.episode_no, videoDetail.recommend_material_id)
                    }
                    //观看集数计数加一
                    AppViewModelHolder.appViewModel().episodeNoNum.value = AppViewModelHolder.appViewModel().episodeNoNum.value?.plus(1)
                    //切换暂停上集播放
                    getCurrentVideoDetailFragment(currentPlayingPosition)?.pauseVideo()
                    //开始恢复播放
                    if (getCurrentVideoDetailFragment(position) != null) {
                        // The fragment may not exist yet, in which case only an error is logged
                        // and the episode does not start here.
                        getCurrentVideoDetailFragment(position)!!.resumeVideo()
                    } else {
                        LogUtil.e(
                            String.format(
                                "getCurrentVideoDetailFragment is null, position: %s, videoDetail: %s",
                                position,
                                videoDetail.toString()
                            )
                        )
                    }
                    //回调
                    BCVideoSDK.instance.videoCallbackListener?.apply {
                        // Both branches send the same onStart payload, so the host hears about ad
                        // pages too, with isAdv true.
                        onStart(
                            VideoStartParams(
                                2,
                                videoDetail.video_id,
                                videoDetail.video_title,
                                videoDetail.recommend_material_id,
                                videoDetail.episode_no,
                                videoDetail.is_lock,
                                videoDetail.isAdv,
                            )
                        )
                    }
                    //去除封面，调整变速控件
                    viewBinding.ivCover.gone()
                    // Updated only after the previous episode has been paused through the old
                    // value above. Ad pages never set it, so it names the last real episode.
                    currentPlayingPosition = position
                    // Applies the stored speed to the fragment that has just become current.
                    upDataRate()
                } else {
                    //回调
                    BCVideoSDK.instance.videoCallbackListener?.apply {
                        onStart(
                            VideoStartParams(
                                2,
                                videoDetail.video_id,
                                videoDetail.video_title,
                                videoDetail.recommend_material_id,
                                videoDetail.episode_no,
                                videoDetail.is_lock,
                                videoDetail.isAdv,
                            )
                        )
                    }
                    //广告页：暂停上一个视频
                    viewBinding.ivCover.gone()
                    // Ad pages leave currentPlayingPosition unchanged, so this pauses the last
                    // real episode.
                    getCurrentVideoDetailFragment(currentPlayingPosition)?.pauseVideo()
                }
                // The ad tip shows only on ad pages.
                viewBinding.tvVideoDetailAdvTip.visibleOrGone(videoDetail.isAdv)
                // Until the user closes the banner, it shows on real episodes and hides on ad
                // pages.
                if ((mFlags and FLAGS_CLOSE_BANNER) != FLAGS_CLOSE_BANNER) {
                    viewBinding.layoutVideoDetailAdv.visibleOrGone(!videoDetail.isAdv)
                    viewBinding.layoutVideoDetailAdvClose.visibleOrGone(!videoDetail.isAdv)
                }
            }
        })

        // 设置支付回调
        if ((BCVideoSDK.instance.mFlags and 0x20) == 0x20) {
            // Each payment request clears the answered bit so the new dialog counts as
            // unconfirmed, destroys any earlier dialog and shows a fresh one on the requesting
            // activity.
            BCVideoSDK.instance.setPaymentCallback(object : BCVideoSDK.PaymentListener {
                override fun doPayment(orderNo: String, goodsInfo: PaymentGoodsBean, activity: Activity) {
                    mPaymentActivity = activity
                    mPaymentOrderNo = orderNo
                    mFlags = mFlags and FLAGS_WAIT_SHOW_PAYMENT_CONFIRM_OPERATED.inv()

                    mDialogPayment?.apply {
                        this.destroy()
                    }
                    mDialogPayment = initDialogPayment(activity)
                    mDialogPayment?.show()
                }
            })

        }
    }

    private fun initDialogPayment(activity: Activity): BasePopupView {
        // The content is laid out in the caller's activity, and its views are wired once they have
        // been added.
        val popup = BottomPopupViewEx(activity, R.layout.evs_dialog_order_payment)
        popup.setListener(object : BottomPopupViewEx.ContentListener {
            override fun onContentAdded(contentView: View) {
                if (mPaymentMethod == 65) {
                    contentView.findViewById<RadioGroup>(R.id.paymentMethod).check(R.id.paymentMethodAlipay)
                } else {
                    contentView.findViewById<RadioGroup>(R.id.paymentMethod).check(R.id.paymentMethodWechat)
                }

                // The method code comes from the checked button's tag parsed as an Int, so each
                // radio button's tag must hold a number.
                contentView.findViewById<RadioGroup>(R.id.paymentMethod).setOnCheckedChangeListener { _, id ->
                    mPaymentMethod = contentView.findViewById<RadioButton>(id).tag.toString().toInt()
                }

                contentView.findViewById<View>(R.id.btnSelect).clickNoRepeat {
                    // Payment is handed to PayButtonClickListener together with this activity, the
                    // host activity and the popup.
                    PayButtonClickListener(this@VideoDetailListNewActivity, activity, popup).invoke(it)
                }
            }
        })

        return XPopup.Builder(this)
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(true)
            .hasShadowBg(true)
            .setPopupCallback(object : XPopupCallback {
                override fun onCreated(view: BasePopupView?) { }

                override fun onShow(view: BasePopupView?) { }

                // Dismissing clears the wait bit; unless the confirmation was answered, the
                // payment counts as cancelled and the dialog is destroyed and dropped.
                override fun onDismiss(view: BasePopupView?) {
                    mFlags = mFlags and FLAGS_WAIT_SHOW_PAYMENT_CONFIRM.inv()

                    if ((mFlags and FLAGS_WAIT_SHOW_PAYMENT_CONFIRM_OPERATED) != FLAGS_WAIT_SHOW_PAYMENT_CONFIRM_OPERATED) {
                        BCVideoSDK.instance.paymentCancel()
                        mDialogPayment?.apply {
                            this.destroy()
                        }
                        mDialogPayment = null
                    }
                }

                override fun beforeShow(view: BasePopupView?) { }

                override fun beforeDismiss(view: BasePopupView?) { }

                override fun onDrag(view: BasePopupView?, value: Int, percent: Float, upOrLeft: Boolean) { }

                override fun onBackPressed(view: BasePopupView?): Boolean { return false }

                override fun onKeyBoardStateChanged(view: BasePopupView?, height: Int) { }

                override fun onClickOutside(view: BasePopupView?) { }
            })
            .asCustom(popup)

    }

    /**
     * Closes the picker, then after 300 ms marks the grid cell for pager page index and jumps
     * there without animation; isClickDialogToNo tells the view model the jump came from the
     * dialog.
     */
    private fun selectEpisodeNo(index: Int) {
        if (dialogEpisode.isShow) {
            dialogEpisode.dismiss()
        }
        loadingDelay(300) {
            // This loop's lambda parameter shadows index, while the next loop names its own
            // index2, so bean.vpPosition == index compares against the pager page.
            adapterEpisodeNo.items.forEachIndexed { index, _ ->
                adapterEpisodeNo.items[index].isSelect = false
            }
            adapterEpisodeNo.items.forEachIndexed { index2, bean ->
                if (bean.vpPosition == index) {
                    adapterEpisodeNo.items[index2].isSelect = true
                }
            }
            adapterEpisodeNo.notifyDataSetChanged()
            mViewModel.isClickDialogToNo = true
            // Page 0 also refreshes the whole pager adapter before the jump.
            if (index == 0) viewBinding.vpVideoDetail.adapter?.notifyDataSetChanged()
            viewBinding.vpVideoDetail.setCurrentItem(index, false)
        }
    }

    /**
     * 选中点击的集数标识
     */
    internal fun selectPageNumRec(index: Int) {
        // map is used only for its side effect; clearing all tabs keeps at most one marked.
        adapterEpisodePageNum.items.map {
            it.isSelect = false
        }
        adapterEpisodePageNum.items[index].isSelect = true
        selectPageNum = adapterEpisodePageNum.items[index]
        adapterEpisodePageNum.notifyDataSetChanged()
    }

    /**
     * Returns the fragment only for a real-episode page that exists; negative positions and ad
     * pages give null, and a position past the list throws.
     */
    fun getCurrentVideoDetailFragment(position: Int): VideoDetailFragment? {
        if (position < 0) return null
        val videoDetail = mAdapter.videoDetails[position]
        if(!videoDetail.isAdv){
            // getFragment can be null when the page has not been created, for example when it lies
            // beyond offscreenPageLimit.
            return if (mAdapter.getFragment(position) != null) {
                mAdapter.getFragment(position) as VideoDetailFragment
            } else {
                null
            }
        }
        return null
    }

    /**
     * Sets up the banner only when the user has not closed it, the session config has
     * is_banner_placement equal to 1, and no banner has been shown yet.
     */
    private fun setAdvData() {
        if ((mFlags and FLAGS_CLOSE_BANNER) != FLAGS_CLOSE_BANNER) {
            val sdkConfig = SessionHolder.getSession() as SDKConfig?
            if (sdkConfig?.is_banner_placement == 1 && !isInitAdv) {
                //初始化
                try {
                    // The companion service is created once; a DefaultAdvStrategy starting at 0
                    // with interval 1 is used unless getAdvStrategy() returns 2, which selects
                    // AlternateAdvStrategy.
                    if (bannerAdvAdapterService == null) {
                        bannerAdvAdapterService = BannerAdvAdapterService()
                        bannerAdvAdapterService?.mode = 0
                        var strategyInstance: AdvStrategy = DefaultAdvStrategy().apply {
                            advList = ArrayList()
                            this.startPosition = 0
                            this.intervalCount = 1
                        }
                        val strategy = BCVideoSDK.instance.getAdvStrategy()
                        if (strategy == 2) {
                            strategyInstance = AlternateAdvStrategy().apply {
                                this.delay = 0
                                this.loop = 1
                            }
                        }
                        bannerAdvAdapterService!!.strategy = strategyInstance
                        bannerAdvAdapterService!!.init(
                            BannerAdvInitConfig(
                                AppViewModelHolder.appViewModel().config.value,
                                this)
                        )
                    }
                } catch (e: Exception) {
                    // Clearing the service after a failed init lets a later call build it again.
                    bannerAdvAdapterService = null
                    LogUtil.warn("BannerAdvAdapterServiceImpl init fail, message: ${e.message}")
                }

                try {
                    // The callback is set on every call, so the latest activity receives the next
                    // banner even when the shared service already existed.
                    bannerAdvAdapterService?.setCallback(object : OnCallbackListener<BannerAdvService> {
                        override fun onSuccess(bannerAdvService: BannerAdvService) {
                            if (mBannerAdvService != null) {
                                mBannerAdvService!!.destroy()
                            }
                            mBannerAdvService = bannerAdvService

                            (mBannerAdvService!! as BannerAdvServiceImpl).listener = BannerAdListener(this@VideoDetailListNewActivity)
                            // showAd returning false leaves isInitAdv false, so a later setAdvData
                            // call can try again.
                            if (!mBannerAdvService!!.showAd()) {
                                LogUtil.warn("showAd fail")

                                return
                            }
                            isInitAdv = true
                        }

                        override fun onError(error: BannerAdvError?) {
                            LogUtil.warn("setAdvData fail, message: ${error?.message}")
                        }
                    })
                } catch (e: Exception) {
                    LogUtil.warn("setAdvData fail, message: ${e.message}")
                }
            }
        }
    }

    /**
     * For example, a stored rate of 1.25F marks only the third entry; exact Float equality works
     * because the stored rate is always taken from fastGoList.
     */
    private fun upDataRate() {
        getCurrentVideoDetailFragment(currentPlayingPosition)?.setFastGoText(rate = mViewModel.detailVideoRate)
        fastGoList.forEach{
            it.isSelect = mViewModel.detailVideoRate == it.rate
        }
        adapterFastGo.notifyDataSetChanged()
    }

    internal fun bannerAdvClose() {
        // The bit stays set, and both onPageSelected and setAdvData check it before showing the
        // banner again.
        mFlags = mFlags or FLAGS_CLOSE_BANNER
        viewBinding.layoutVideoDetailAdvClose.gone()
        viewBinding.layoutVideoDetailAdv.gone()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading the lazy dialogs here builds them if they were never shown, and then releases
        // them.
        dialogEpisode.onDestroy()
        dialogFastGo.onDestroy()
        mBannerAdvService?.destroy()
        mDialogPayment?.destroy()
        // Clearing the shared service makes the next instance of this activity create and
        // initialise it again.
        bannerAdvAdapterService = null
        BCVideoSDK.instance.gOnVideoDetailListLifecycleListener?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Only the current real episode is paused; ad pages have no player.
        getCurrentVideoDetailFragment(currentPlayingPosition)?.pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        // Back on an ad page, the episode behind it stays paused.
        if (viewBinding.vpVideoDetail.currentItem == currentPlayingPosition) getCurrentVideoDetailFragment(currentPlayingPosition)?.resumeVideo()
        // onStart is sent to the host again for the last real episode, using the constructor
        // without the isAdv argument.
        if (currentPlayingPosition >= 0 && currentPlayingPosition < mAdapter.videoDetails.size) {
            val videoDetail = mAdapter.videoDetails[currentPlayingPosition]
            //回调
            BCVideoSDK.instance.videoCallbackListener?.apply {
                onStart(
                    VideoStartParams(
                        2,
                        videoDetail.video_id,
                        videoDetail.video_title,
                        videoDetail.recommend_material_id,
                        videoDetail.episode_no,
                        videoDetail.is_lock
                    )
                )
            }
        }
        // The screen's userType is only raised from 0 to 1 here, never lowered.
        if (mViewModel.userType == 0) {
            if (AppViewModelHolder.appViewModel().userType.value != null) {
                if (AppViewModelHolder.appViewModel().userType.value!! == 1) {
                    mViewModel.userType = AppViewModelHolder.appViewModel().userType.value!!
                }
            }
        }

        // Shown once per payment: the wait bit is cleared first, and either answer sets the
        // answered bit so dismissing the payment dialog later does not also call paymentCancel.
        if((mFlags and FLAGS_WAIT_SHOW_PAYMENT_CONFIRM) == FLAGS_WAIT_SHOW_PAYMENT_CONFIRM && mPaymentActivity != null){
            mFlags = mFlags and FLAGS_WAIT_SHOW_PAYMENT_CONFIRM.inv()
            // The order number is captured now, so a new payment request cannot change which order
            // the confirm button verifies.
            val paymentOrderNo = mPaymentOrderNo
            val activity = mPaymentActivity!!
            XPopup.Builder(activity)
                .dismissOnTouchOutside(true)
                .hasShadowBg(true)
                .asConfirm(activity.getString(R.string.order_payment_confirm_context), activity.getString(R.string.order_payment_confirm_context),
                    {
                        BCVideoSDK.instance.paymentSuccessVerify(paymentOrderNo!!)
                        mFlags = mFlags or FLAGS_WAIT_SHOW_PAYMENT_CONFIRM_OPERATED
                        // Dismissing after the answered bit is set runs the dialog's onDismiss
                        // without cancelling the payment.
                        mDialogPayment?.dismiss()
                        mDialogPayment = null
                    }, {
                        BCVideoSDK.instance.paymentCancel()
                        mFlags = mFlags or FLAGS_WAIT_SHOW_PAYMENT_CONFIRM_OPERATED
                    })
                .show()
        }
    }

    /**
     * 滚动集数列表到指定位置
     */
    fun smoothMoveToPosition(recyclerView: RecyclerView, position: Int) {
        // The first and last visible positions come from the first and last attached child views.
        val firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0))
        val lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.childCount - 1))
        // 目标在可见区域之前
        if (position < firstItem) {
            // A target above the visible range uses plain smoothScrollToPosition, which stops as
            // soon as the cell comes into view.
            recyclerView.smoothScrollToPosition(position)
            loadingDelay {
                recyclerView.invalidate()
            }
            return
        }
        // 目标在可见区域内，滚动到顶部
        if (position <= lastItem) {
            // For example, with rows 10 to 21 visible and target 15, child 5 is scrolled up to
            // 10dp below the top edge.
            val movePosition = position - firstItem
            if (movePosition >= 0 && movePosition < recyclerView.childCount) {
                recyclerView.smoothScrollBy(0, recyclerView.getChildAt(movePosition).top - 10.dp2px)
            }
            return
        }
        // 目标在可见区域之后
        mPosition = position
        class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {
            override fun getHorizontalSnapPreference(): Int = SNAP_TO_START

            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
        val scroller: RecyclerView.SmoothScroller = TopSmoothScroller(this)
        scroller.targetPosition = position
        recyclerView.layoutManager?.startSmoothScroll(scroller)
        // The list is redrawn after a short delay, once the scroll has started.
        loadingDelay {
            recyclerView.invalidate()
        }
    }

    companion object {
        /**
         * Shared by every instance of this activity. It is created and initialised once, later
         * calls only set a new callback on it, and it is released when an instance is destroyed.
         */
        private var bannerAdvAdapterService: BannerAdvAdapterService? = null
    }
}
