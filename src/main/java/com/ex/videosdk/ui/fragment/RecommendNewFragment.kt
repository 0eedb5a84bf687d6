/*
 * Shows recommended videos in a vertical pager, inserts ad placeholder entries at a configured
 * gap, and drives playback of the page in view. Each list request (lazy load, reload, pull-down
 * refresh, near-end paging) goes through ApiRequestGate.request and calls getRecommendList only in
 * onSuccess. The result arrives through liveDataRecommendList in onRecommendListLoaded, which
 * fills the adapter. currentPlayingPosition is the shared index read and written by page
 * selection, lifecycle pause and resume, and the AppViewModelHolder observers; it survives
 * recreation through the saved state. Pausing on a locked episode that is not unlocked locally
 * stores its play time in the local video database.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewpager2.widget.ViewPager2
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.base.AppViewModelHolder
import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.dao.VideoInformDaoEntity
import com.ex.videosdk.dao.VideoSdkDataBase
import com.ex.videosdk.databinding.EvsFragmentRecommendNewBinding
import com.ex.videosdk.domain.qce.open.VideoDetailParams
import com.ex.videosdk.domain.qce.open.VideoStartParams
import com.ex.videosdk.ext.util.loadingDelay
import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.ex.videosdk.ui.PageParamCons
import com.ex.videosdk.ui.adapter.VideoRecommendPagerAdapter
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.mango.bidding.ApiRequestGate
import com.mango.bidding.LoadResult
import com.zjch.common.network.base.AppException
import unnamed.LoadSirUtil

/**
 * 推荐页面：所有视频Fragment
 *
 * @property mState Int 入参状态，第1位为1时登录SDK并初始化应用监听
 * @property mAdapter VideoRecommendPagerAdapter
 * @property currentPlayingPosition Int 当前播放的位置
 */
class RecommendNewFragment :
    BaseFragment<EvsFragmentRecommendNewBinding, HomeVideoViewModel>() {
    /**
     * Holds the PARAM_STATE argument. createObserver tests only its lowest bit, so 3 or 1 triggers
     * SDK login and app observer setup, while 0 or 2 does not.
     */
    private var mState: Int = 0

    /**
     * Created on first use with an empty list. A refresh replaces its data and paging appends to
     * it, so positions in videoDetails include ad entries.
     */
    private val mAdapter: VideoRecommendPagerAdapter by lazy {
        VideoRecommendPagerAdapter(this, mutableListOf())
    }

    /**
     * 页面恢复时，用来回调对应的播放位置，以即时恢复视频暂停播放状态
     */
    var currentPlayingPosition: Int = -1

    companion object {

        /**
         * Bundle key for the state argument; the same key is read back in initView.
         */
        private const val PARAM_STATE = "gState"

        /**
         * Uses state 0, so the lowest bit is clear and createObserver skips login and app observer
         * setup.
         */
        @JvmStatic
        fun newInstance(): RecommendNewFragment {
            val args = Bundle()
            val fragment = RecommendNewFragment()
            args.putInt(PARAM_STATE, 0)
            fragment.arguments = args
            return fragment
        }

        /**
         * Any state value is stored, but only bit 0 affects behaviour.
         */
        @JvmStatic
        fun newInstance(state: Int): RecommendNewFragment {
            val args = Bundle()
            val fragment = RecommendNewFragment()
            args.putInt(PARAM_STATE, state)
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * No-op; load states are shown through loadsir (empty, error, success) in
     * onRecommendListLoaded.
     */
    override fun dismissLoading() {
    }

    override fun isNavigation(): Boolean = false

    /**
     * No-op for the same reason as dismissLoading.
     */
    override fun showLoading(message: String) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // newInstance always sets arguments, so requireArguments does not throw for fragments
        // built there; a missing key reads as 0.
        mState = requireArguments().getInt(PARAM_STATE)

        // The reload action wraps the pager and, like every other load, requests a refresh only
        // after the gate succeeds.
        loadsir = LoadSirUtil.init(viewBinding.vpRecommend, 200L, onReload = {
            ApiRequestGate.request(object : OnApiCallbackListener<String> {
                override fun onSuccess(result: String) {
                    mViewModel.getRecommendList(isRefresh = true)
                }
                override fun onError(e: AppException) {}
            })
        })

        // The refresh spinner is cleared in onRecommendListLoaded, or here when the gate fails and
        // no list result comes.
        viewBinding.refreshRecommend.setOnRefreshListener {
            ApiRequestGate.request(object : OnApiCallbackListener<String> {
                override fun onSuccess(result: String) {
                    mViewModel.getRecommendList(isRefresh = true)
                }
                override fun onError(e: AppException) {
                    viewBinding.refreshRecommend.isRefreshing = false
                }
            })
        }

        viewBinding.vpRecommend.run {
            // Keeps up to three pages on each side created, so neighbouring page fragments can
            // still be found by getVideoRecommFragment after a swipe.
            offscreenPageLimit = 3
            adapter = mAdapter
            orientation = ViewPager2.ORIENTATION_VERTICAL
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    // Skips positions outside the list, for example a selection event while
                    // videoDetails is still empty.
                    if (position < mAdapter.videoDetails.size && position >= 0) {
                        val selectVideoDetail = mAdapter.videoDetails[position]
                        // Ad entries are never published as the selected recommend video, so
                        // onSelectVideoChanged only sees real items.
                        if (!selectVideoDetail.isAdv)
                            AppViewModelHolder.get().selectRecommendVideoDetail.value =
                                selectVideoDetail

                        //已经滑动到下一页，则对上一页的视频暂停播放
                        if (currentPlayingPosition >= 0 && currentPlayingPosition != position) {
                            getVideoRecommFragment(currentPlayingPosition)?.pauseVideo()
                        }
                        //滑到新页面，播放新的视频
                        if (AppViewModelHolder.get().homeCurrentFragment == PageParamCons.HomeTab.Recommend) {
                            // A videoIsStop value of 1 blocks playback; null or any other value
                            // lets the new page start.
                            if (AppViewModelHolder.get().videoIsStop.value == null || AppViewModelHolder.get().videoIsStop.value != 1) {
                                // Clears the end flag so a video that ended earlier plays again
                                // when revisited, and videoPlay will not skip it on resume.
                                mAdapter.videoDetails[position].video_is_end = 0
                                getVideoRecommFragment(position)?.resumeVideo()
                                (BCVideoSDK.instance.videoCallbackListener)?.onStart(
                                    VideoStartParams(
                                        videoType = 1,
                                        videoId = selectVideoDetail.video_id,
                                        materialId = selectVideoDetail.recommend_material_id,
                                        videoTitle = selectVideoDetail.video_title,
                                        episodeNo = selectVideoDetail.episode_no,
                                        isLock = selectVideoDetail.is_lock,
                                        isAdv = selectVideoDetail.isAdv
                                    )
                                )
                            }
                        }
                        // Assigned only after the pause check above, which must compare against
                        // the previous page's index.
                        currentPlayingPosition = position
                        //加载更多
                        if (position == mAdapter.videoDetails.size - 2) {
                            // Fires when the second-to-last entry is selected. With 10 entries,
                            // selecting index 8 requests the next page with isRefresh false. Ad
                            // entries count toward the size.
                            ApiRequestGate.request(object : OnApiCallbackListener<String> {
                                override fun onSuccess(result: String) {
                                    mViewModel.getRecommendList(false)
                                }
                                override fun onError(e: AppException) {}
                            })
                        }
                        // currentPlayingPosition now equals position, so this checks
                        // selectVideoDetail itself. A play record is requested only for a material
                        // id above 0; null and 0 send nothing.
                        if (mAdapter.videoDetails[currentPlayingPosition].recommend_material_id != null) {
                            mAdapter.videoDetails[currentPlayingPosition].recommend_material_id?.let {
                                if (it > 0) {
                                    ApiRequestGate.request(PlayRecordCallback(this@RecommendNewFragment,selectVideoDetail))
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * First data load; the result reaches onRecommendListLoaded through the live data observer.
     */
    override fun lazyLoadData() {
        ApiRequestGate.request(object :OnApiCallbackListener<String>{
            override fun onSuccess(result: String) {
                mViewModel.getRecommendList(isRefresh = true)
            }
            override fun onError(e: AppException) {}
        })


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        //恢复保存的播放位置
        savedInstanceState?.getInt("currentPlayingPosition").let {
            if (it != null) {
                currentPlayingPosition = it
            }
        }
        return rootView
    }

    override fun onPause() {
        super.onPause()
        // The screen is kept on only while this fragment is resumed; onResume sets the flag again.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        videoPause()
    }

    override fun onResume() {
        super.onResume()
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Same videoIsStop rule as page selection: only the value 1 prevents playback on resume.
        if (AppViewModelHolder.get().videoIsStop.value == null || AppViewModelHolder.get().videoIsStop.value != 1) {
            videoPlay()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        //记录currentPlayingPosition，重建后恢复播放位置
        outState.putInt("currentPlayingPosition", currentPlayingPosition)
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they stop delivering when the view is
     * destroyed.
     */
    override fun createObserver() {
        //推荐列表
        mViewModel.liveDataRecommendList.observe(viewLifecycleOwner) {
            onRecommendListLoaded(it)
        }
        //刷新头部距离
        AppViewModelHolder.get().homeHeadHeight.observe(viewLifecycleOwner) {
            onRefreshOffsetChanged(it)
        }

        //切换分集，更新当前Fragment的视频详情
        AppViewModelHolder.get().selectVideoDetail.observe(viewLifecycleOwner) {
            onCurrentVideoDetailChanged(it)
        }
        //推荐视频播放结束，进入视频详情列表
        AppViewModelHolder.eventViewModel().recommendVideoIsPlayEnd.observe(viewLifecycleOwner) {
            onVideoPlayEnded(it)
        }
        //更新当前推荐视频
        AppViewModelHolder.get().selectRecommendVideoDetail.observe(viewLifecycleOwner) {
            onSelectVideoChanged(it)
        }

        // Bit 0 of the state argument enables SDK login and app observer setup. For example, 5 and
        // 1 = 1 enables it.
        if ((mState and 1) == 1) {
            mViewModel.loginSDK()
            AppViewModelHolder.get().initAppObserver(viewLifecycleOwner, requireContext()) {
                // A non-negative mHomeHeight is used directly as the refresh offset. Otherwise,
                // for example -1, the status bar height is published after loadingDelay through
                // StatusBarHeightAction.
                if (BCVideoSDK.instance.mHomeHeight >= 0) {
                    AppViewModelHolder.get().homeHeadHeight.value =
                        BCVideoSDK.instance.mHomeHeight
                } else loadingDelay(action = StatusBarHeightAction(this))
            }
        }

        AppViewModelHolder.get().videoIsStop.observe(viewLifecycleOwner) {
            onVideoStopStateChanged(it)
        }
    }

    /**
     * 根据视频停止状态暂停或播放推荐视频
     *
     * @param it Int
     */
    private fun onVideoStopStateChanged(it: Int) {
        // Stop and play requests act only while the Recommend tab is current; other tabs are
        // ignored.
        when (AppViewModelHolder.get().homeCurrentFragment) {
            PageParamCons.HomeTab.Recommend -> {
                if (it == 1) videoPause()
                else videoPlay()
            }
            else -> {}
        }
    }

    /**
     * 选择推荐视频，$EpisodeNum 失效
     *
     * @param selectVideoDetail VideoDetailBean
     */
    private fun onSelectVideoChanged(selectVideoDetail: VideoDetailBean) {
        // Resets episodeNoNum to 0 when no video detail is selected or the video id differs; the
        // same video id keeps the current count.
        if (AppViewModelHolder.get().selectVideoDetail.value == null || selectVideoDetail.video_id != AppViewModelHolder.get().selectVideoDetail.value?.video_id) {
            AppViewModelHolder.get().episodeNoNum.value = 0
        }
    }

    private fun onVideoPlayEnded(isPlayEnd: Boolean) {
        // Ignores false events and the -1 position, when nothing has been selected yet.
        if (isPlayEnd && currentPlayingPosition >= 0) {
            // Marks the item ended so videoPlay will not resume it when the page comes back.
            mAdapter.videoDetails[currentPlayingPosition].video_is_end = 1
            val item = mAdapter.videoDetails[currentPlayingPosition]
            if ((item.recommend_material_id ?: 0) > 0) {

                // Stays 0 when the page fragment cannot be found, such as an ad entry or a
                // fragment not created. Otherwise currentTime is truncated to Int, so 12.9 becomes
                // 12.
                var playProgress = 0
                if (getVideoRecommFragment(currentPlayingPosition) != null) {
                    playProgress =
                        getVideoRecommFragment(currentPlayingPosition)!!.currentTime.toInt()
                }
                // Sent only for a positive material id; setMaterialClick runs only if the gate
                // succeeds.
                ApiRequestGate.request(MaterialClickCallback(this,item,playProgress))
            }
            // Opens the detail list at the item's last_episode_no, whether or not the material
            // click was sent.
            BCVideoSDK.instance.jumpVideoDetailList(
                this,
                VideoDetailParams(
                    mAdapter.videoDetails[currentPlayingPosition].video_id,
                    mAdapter.videoDetails[currentPlayingPosition].last_episode_no
                ), true
            )
        }
    }

    private fun onCurrentVideoDetailChanged(it: VideoDetailBean) {
        // Replaces the adapter item at the current position in place and hands the new detail to
        // the page fragment; nothing happens while the position is -1.
        if (currentPlayingPosition >= 0) {
            mAdapter.videoDetails[currentPlayingPosition] = it
            val videoRecommFragment = getVideoRecommFragment(currentPlayingPosition)
            videoRecommFragment?.setCurrentVideoDetail(it)
        }
    }

    private fun onRefreshOffsetChanged(it: Int?) {
        // The refresh spinner travels from 0 down to the head height, so with a height of 120 the
        // spinner stops at 120 below the top.
        viewBinding.refreshRecommend.setProgressViewOffset(true, 0, it!!)
    }



    /**
     * Returns null for out-of-range positions, ad entries, pages with no created fragment, or a
     * fragment of another type.
     */
    private fun getVideoRecommFragment(position: Int): VideoRecommFragment? {
        if (position >= 0 && position < mAdapter.videoDetails.size && !mAdapter.videoDetails[position].isAdv && mAdapter.getFragment(position) != null) {
            mAdapter.getFragment(position)?.let {
                if (it is VideoRecommFragment) {
                    return@getVideoRecommFragment it
                }
            }
        }
        return null
    }

    /**
     * 处理插入广告条目
     *
     * @param responseData List<VideoDetailBean>
     * @return List<VideoDetailBean>
     */
    private fun setAdvData(responseData: List<VideoDetailBean>): List<VideoDetailBean> {
        // Ads are inserted only when config exists, is_flow_placement is 1 and recommend_ad_gap is
        // above 0; otherwise the list is returned unchanged.
        if (AppViewModelHolder.get().config.value != null && (AppViewModelHolder.get().config.value?.is_flow_placement == 1) && (AppViewModelHolder.get().config.value?.recommend_ad_gap ?: 0) > 0) {
            val list: ArrayList<VideoDetailBean> = arrayListOf()
            responseData.forEach {
                // Each counter check and update runs under a lock on the class object.
                synchronized(RecommendNewFragment::class.java) {
                    // advCounter lives in the view model, so the gap carries across pages. With a
                    // gap of 3 and a counter of 0, items A, B and C bring it to 3. Before D, 3 % 3
                    // == 0, so an ad is added and the counter resets; D then sets it to 1, giving
                    // A B C ad D.
                    if (((mViewModel.advCounter % AppViewModelHolder.get().config.value?.recommend_ad_gap!!) == 0) && mViewModel.advCounter != 0) {
                        list.add(
                            VideoDetailBean().apply {
                                isAdv = true
                                isRecommend = true
                            }
                        )

                        if (mViewModel.advCounter != 0)
                            mViewModel.advCounter = 0
                    }
                    list.add(it)
                    mViewModel.advCounter++
                }
            }
            return list
        }
        return responseData

    }

    private fun onRecommendListLoaded(newList: LoadResult) {
        // The spinner is cleared on every result, including failures and empty pages.
        viewBinding.refreshRecommend.isRefreshing = false
        val isSuccess = newList.isSuccess
        val isRefresh = newList.isRefresh
        val list = newList.list
        if (isSuccess) {
            // An empty success shows the empty view and leaves the adapter untouched, for refresh
            // and paging alike.
            if (newList.isEmpty)  // 具体页面空数据
            {
                LoadSirUtil.showEmpty(loadsir)
                return
            }

            if (isRefresh) {
                mAdapter.replaceData(setAdvData(list))
                // A refresh sets the position to 0 only when it was -1; an existing position is
                // kept even if the new list is shorter.
                if (this.mAdapter.videoDetails.size > 0 && this.currentPlayingPosition == -1) {
                    this.currentPlayingPosition = 0
                }
                loadsir.showSuccess()
            } else if (!newList.isLoadMore) {
                mAdapter.appendData(setAdvData(list))
                loadsir.showSuccess()
            } else {
                //加载更多
                mAdapter.appendData(setAdvData(list))
                loadsir.showSuccess()
            }
        } else {
            // Only a failed refresh shows the error view; a failed page load leaves the current
            // list as is.
            if (isRefresh) {
                LoadSirUtil.showError(loadsir, newList.errorMessage)
            }
        }
    }

    private fun videoPause() {
        // Pauses the current page, then may save its play time. The save happens only if the
        // selected recommend video has an episode_no, the episode number parses above 0, the
        // item's is_lock is 1, and the episode is not unlocked locally.
        if (this.currentPlayingPosition >= 0) {
            val videoRecommFragment = getVideoRecommFragment(this.currentPlayingPosition)
            videoRecommFragment?.pauseVideo()

            getVideoRecommFragment(this.currentPlayingPosition)?.let {
                val selectVideo = AppViewModelHolder.get().selectRecommendVideoDetail.value
                if (selectVideo?.episode_no != null) {
                    // episode_no is parsed with Integer.parseInt, so it must hold decimal digits.
                    val episodeNo = AppViewModelHolder.get().selectRecommendVideoDetail.value?.episode_no?.let { it1 -> Integer.parseInt(it1) }!!
                    if (episodeNo > 0 && mAdapter.videoDetails[this.currentPlayingPosition].is_lock == 1 && !mViewModel.checkEpisodeLocalIsUnLock(
                            videoId = mAdapter.videoDetails[this.currentPlayingPosition].video_id,
                            episodeNo = this.mAdapter.videoDetails[this.currentPlayingPosition].episode_no
                        )
                    ) {
                        // videoId falls back to 0 when no recommend video is selected, and the
                        // current time is stored as a whole number.
                        val entity = VideoInformDaoEntity(
                            videoId = AppViewModelHolder.get().selectRecommendVideoDetail.value?.video_id?.toLong()
                                ?: 0L, userId = BCVideoSDK.instance.getUserId()
                                , currentTime = it.currentTime.toLong().toLong(),
                            episodesNo = AppViewModelHolder.get().selectRecommendVideoDetail.value?.episode_no?.let { it1 -> Integer.parseInt(it1) } ?: 0, extend = ""

                        )
                        //播放进度记录
                        val recordEntity = VideoSdkDataBase.getInstance()
                            .getVideoDao()
                            .findByVideoIdAndEpisodeNo(
                                entity.userId,
                                entity.videoId,
                                entity.episodesNo
                            )

                        // Upserts by user, video and episode. An existing row's id is copied into
                        // the entity so update overwrites that row instead of adding a second one.
                        if (recordEntity == null) {
                            VideoSdkDataBase.getInstance().getVideoDao().insert(entity)
                        } else {
                            entity.id = recordEntity.id
                            VideoSdkDataBase.getInstance().getVideoDao().update(entity)
                        }
                    }
                }

            }
        }
    }

    private fun videoPlay() {
        // Plays only for an in-range position while the Recommend tab is current.
        if (this.currentPlayingPosition >= 0 && this.currentPlayingPosition < mAdapter.videoDetails.size && AppViewModelHolder.get().homeCurrentFragment == PageParamCons.HomeTab.Recommend) {
            if (mAdapter.videoDetails[currentPlayingPosition].recommend_material_id != null) {
                if (mAdapter.videoDetails[currentPlayingPosition].recommend_material_id!! > 0)
                    // A positive material id first requests the play record through the gate, as
                    // on page selection.
                    ApiRequestGate.request(object : OnApiCallbackListener<String>{
                        override fun onSuccess(result: String) {
                            mViewModel.getVideoPlayRecord(
                                videoId = mAdapter.videoDetails[currentPlayingPosition].video_id.toString(),
                                episodeNo = mAdapter.videoDetails[currentPlayingPosition].episode_no,
                                videoMaterialId = mAdapter.videoDetails[currentPlayingPosition].recommend_material_id
                            )
                        }
                        override fun onError(e: AppException) {}
                    })
            }
            // Items marked ended by onVideoPlayEnded are not resumed; a fresh page selection
            // clears that flag.
            if (mAdapter.videoDetails[this.currentPlayingPosition].video_is_end != 1) {
                val videoRecommFragment = getVideoRecommFragment(this.currentPlayingPosition)
                videoRecommFragment?.resumeVideo()
            }
        }
    }

}
