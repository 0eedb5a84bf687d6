/*
 * Plays one recommended episode in a player view and, for a locked episode, counts down a short
 * preview before covering the player with a child mask fragment. The episode arrives as JSON in
 * the arguments and is parsed in onCreate. initView then sets the play info, registers the click
 * and playback callbacks and, when locked, attaches the mask with its unlock listener. View-model
 * and global-state LiveData update the like, collect and unlock status while the view exists.
 * isVisibles, set in onResume and cleared in onPause, onStop and pauseVideo, gates several resume
 * paths and the mask's removal. onPause saves the position to a local database, and onPlayPrepare
 * seeks back to it.
 */
package com.ex.videosdk.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.R
import com.ex.videosdk.base.AppViewModelHolder
import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.dao.VideoInformDaoEntity
import com.ex.videosdk.dao.VideoSdkDataBase
import com.ex.videosdk.databinding.EvsDialogFollowCancelBinding
import com.ex.videosdk.databinding.EvsFragmentVideoDetailBinding
import com.ex.videosdk.domain.qce.open.VideoEndParams
import com.ex.videosdk.domain.qce.open.VideoShareParams
import com.ex.videosdk.ext.util.jsonToBean
import com.ex.videosdk.ext.util.loadingDelay
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.ext.view.gone
import com.ex.videosdk.ext.view.load
import com.ex.videosdk.ext.view.visible
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.ex.videosdk.veiw.xpop.CenterPopupViewEx
import com.ex.videosdk.veiw.xpop.XPopup
import com.ex.videosdk.veiw.xpop.core.BasePopupView
import com.mango.bidding.VideoClickCallback
import com.mango.bidding.VideoPlayerCallBack
import com.tencent.rtmp.TXPlayInfoParams
import com.zjch.common.util.toJson
import kotlinx.coroutines.launch
import logging.LogUtils

/**
 *
 * 说明:首页推荐的视频详情
 */
class VideoDetailFragment : BaseFragment<EvsFragmentVideoDetailBinding, HomeVideoViewModel>(),
    VideoPlayerCallBack {

    /**
     * Rate passed to setFastGoText, held until the fragment is resumed and can apply it to the
     * player.
     */
    private var mRate = 0.0f

    /**
     * Last remaining-second value written to the lock button; a progress tick that gives the same
     * value is skipped, so the first tick at currentTime 0 (5 - 0 = 5) writes nothing.
     */
    private var prevShowSecond: Long = 5L
    /**
     * Parsed in onCreate; the unlock paths change is_lock from 1 to 0 on this same object.
     */
    var videoDetail: VideoDetailBean? = null

    /**
     * True from onResume until onPause, onStop or pauseVideo; checked before resuming playback and
     * before removing the mask.
     */
    var isVisibles: Boolean = false
    /**
     * Bit set; FLAGS_IS_FIRST_SHOW marks that the registration number was already shown once for
     * this instance.
     */
    private var mFlags = 0
    /**
     * True while the mask covers the player; it stops progress ticks from showing the mask again
     * and stops resumeVideo on a locked episode.
     */
    var advMastIsShow = false
    /**
     * Set when the mask is released while the page is not visible, so onResume performs the
     * removal instead.
     */
    var isNeedRemoveAdvMask = false

    private val FLAGS_IS_FIRST_SHOW = 0x1 shl 0

    /**
     * 观看广告的时间弹窗
     */
    private val advMaskFragment: VideoAdvMaskFragment by lazy {
        // Built on first use; videoDetail must be non-null by then, or the cast throws.
        VideoAdvMaskFragment.newInstance(videoDetail as VideoDetailBean)
    }

    /**
     * Confirmation popup for removing a favorite; it is kept after dismiss so it can be shown
     * again, and onDestroyView destroys it.
     */
    private val dialogFollowCancel: BasePopupView by lazy {
        EvsDialogFollowCancelBinding.inflate(layoutInflater).let {
            val dialog = CenterPopupViewEx(requireContext(), it.root).apply {
                it.btnCancel.clickNoRepeat { dismiss() }
                it.btnConfirm.clickNoRepeat {
                    // Same request that onLikeClick sends directly when the video is not a
                    // favorite, so this dialog only adds a confirmation step.
                    mViewModel.setVideoSetFavorites(videoDetail?.video_id.toString(), "", "2")
                    dismiss()
                }
            }
            XPopup.Builder(requireContext())
                .isDestroyOnDismiss(false).dismissOnTouchOutside(false)
                .hasShadowBg(true)
                .asCustom(dialog)
        }
    }

    /**
     * 创建AdvMask弹窗
     */
    private fun showAdvMask(state: Int = 0) {
        // Set before showing so later progress ticks return early instead of showing the mask
        // again.
        advMastIsShow = true
        advMaskFragment.show(state)
        viewBinding.playerDetail.hideBack()
        viewBinding.playerDetail.hideLockInfo()
        viewBinding.playerDetail.hideAllWidget()
        // Pauses playback so the video does not keep running behind the mask.
        viewBinding.playerDetail.pause()
    }

    override fun createObserver() {
        // The event carries no id of its own; the view model's likeVideoId and likeEpisodeNo
        // decide whether this page's episode changed.
        mViewModel.liveDataSetLikeChangeEvent.observe(viewLifecycleOwner) { value ->
            if (mViewModel.likeVideoId == videoDetail?.video_id &&
                mViewModel.likeEpisodeNo == videoDetail?.episode_no
            ) {
                viewBinding.playerDetail.setLike(mViewModel.isLike)
            }
        }

        // Matches on video id only and writes is_favorites, which onLikeClick reads to choose
        // between the dialog and a direct request.
        mViewModel.liveDataSetCollectChangeEvent.observe(viewLifecycleOwner) { value ->
            if (mViewModel.likeVideoId == videoDetail?.video_id) {
                videoDetail?.is_favorites = if (mViewModel.isLike) 1 else 0
                viewBinding.playerDetail.setCollect(mViewModel.isLike)
            }
        }

        // Re-checks the local unlock record on every global status event; if the episode is now
        // unlocked, it hides the mask (rather than removing it) and restores the player widgets.
        AppViewModelHolder.globalState().videoStatusChangeEvent.observe(viewLifecycleOwner) { value ->
            val detail = videoDetail
            if (detail != null && detail.is_lock == 1 && mViewModel.checkEpisodeLocalIsUnLock(
                    detail.video_id, detail.episode_no
                )
            ) {
                detail.is_lock = 0
                if (advMastIsShow) {
                    advMastIsShow = false
                    advMaskFragment.hide()
                }
                viewBinding.playerDetail.showBack()
                viewBinding.playerDetail.hideLockInfo()
                viewBinding.playerDetail.setAutoDismissAllWidget(true)
                viewBinding.playerDetail.showVideBaseInfo()
                viewBinding.playerDetail.showAllWidget()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // A missing app id becomes -1.
        viewBinding.playerDetail.playInfo = TXPlayInfoParams(
            videoDetail?.video_app_id ?: -1, videoDetail?.tcplayer_file_id, videoDetail?.tcplayer_sign
        )

        // Autoplay is off; onPlayPrepare resumes playback only when the page is visible.
        viewBinding.playerDetail.setAutoPlayer(false)

        viewBinding.playerDetail.setFastGoText(mViewModel.detailVideoRate)

        // An episode unlocked locally earlier counts as unlocked before the code decides whether
        // to attach the mask.
        if (videoDetail?.is_lock == 1 && videoDetail?.let { mViewModel.checkEpisodeLocalIsUnLock(it.video_id, it.episode_no) } == true) {
            videoDetail?.is_lock = 0
        }

        if (videoDetail?.is_lock == 1) {
            // The listener's work is posted through runOnUiThread, except for finishWithResult.
            advMaskFragment.setListener(object : VideoAdvMaskFragment.Listener {
                override fun onUnlockConfirmed() {
                    videoDetail?.is_lock = 0
                    advMastIsShow = false
                    // videoDetail was non-null when the listener was set, as the branch requires.
                    requireActivity().runOnUiThread { removeAdvMaskAndSave(videoDetail!!) }
                }

                override fun onUnlockDismissed() {
                    videoDetail?.is_lock = 0
                    advMastIsShow = false
                    requireActivity().runOnUiThread { saveDetailAndHideLock(videoDetail!!) }
                }

                override fun onAdvMaskHidden() {
                    requireActivity().runOnUiThread { restorePlayerAfterAdv() }
                }

                // Ends the host activity with RESULT_OK and an empty extras bundle, as onBackClick
                // does.
                override fun finishWithResult() {
                    activity?.let {
                        Intent().apply {
                            putExtras(bundleOf())
                        }.run { it.setResult(Activity.RESULT_OK, this) }
                        it.finish()
                    }
                }

                private fun removeAdvMaskAndSave(bean: VideoDetailBean) {
                    saveDetailAndHideLock(bean)
                    // The unlock may come while the ad's or payment's screen covers this page: the
                    // mask's removal waits for onResume, and playback for the page's return.
                    restorePlayerAfterAdv()
                }

                private fun saveDetailAndHideLock(bean: VideoDetailBean) {
                    // Writes the unlocked bean back into the arguments, so a recreated fragment
                    // parses is_lock 0 in onCreate.
                    arguments?.putString("videoDetail", bean.toJson())
                    viewBinding.playerDetail.hideLockInfo()
                }

                private fun restorePlayerAfterAdv() {
                    viewBinding.playerDetail.showBack()
                    if (isVisibles) viewBinding.playerDetail.resume()
                    viewBinding.playerDetail.setAutoDismissAllWidget(true)
                    viewBinding.playerDetail.showAllWidget()
                    if (isVisibles) {
                        // The mask is removed right away only while visible; otherwise the flag
                        // defers the removal to onResume.
                        childFragmentManager.beginTransaction().remove(advMaskFragment).commit()
                    } else {
                        isNeedRemoveAdvMask = true
                    }
                }
            })

            // Places the mask into the videoAdvMask container; state loss is allowed because this
            // runs during view setup.
            childFragmentManager.beginTransaction()
                .replace(R.id.videoAdvMask, advMaskFragment)
                .commitAllowingStateLoss()

            // Keeps the player widgets from auto-hiding while locked; every unlock path turns this
            // back on.
            viewBinding.playerDetail.setAutoDismissAllWidget(false)
        }

        // videoDetail!! throws if the arguments held no parseable episode.
        viewBinding.playerDetail.initVideoInform(videoDetail!!)
            .setVideoPlayerCallBack(this)
            .setClickCallBack(object : VideoClickCallback {
                override fun onFastGoClick() {
                    // An empty string is posted only as a signal for observers of the view model.
                    mViewModel.videoDetailRateClick.value = ""
                }

                override fun onLikeClick(videoInfo: VideoDetailBean) {
                    // A favorited video gets the confirmation dialog instead of an immediate
                    // request.
                    if (videoDetail?.is_favorites == 1) {
                        dialogFollowCancel.show()
                        return
                    }

                    mViewModel.setVideoSetFavorites(videoInfo.video_id.toString(), "", "2")
                }

                override fun onBackClick() {
                    activity?.let {
                        Intent().apply {
                            putExtras(bundleOf())
                        }.run { it.setResult(Activity.RESULT_OK, this) }
                        it.finish()
                    }
                }

                override fun onViewAllClick(videoInfo: VideoDetailBean) {
                    mViewModel.videoDetailViewAllClick.value = ""
                }

                override fun onAutoClick() {
                    showAdvMask(128)
                }

                override fun onShareClick(videoInfo: VideoDetailBean) {
                    // episode_no!!.toInt() throws if the episode number is null or not numeric.
                    BCVideoSDK.instance.videoCallbackListener?.onShare(
                        requireActivity(),
                        VideoShareParams(
                            videoInfo.video_id,
                            videoInfo.episode_no!!.toInt()
                        )
                    )
                }

                override fun onPaymentClick() {
                    showAdvMask(256)
                }

                override fun onCollectClick(videoInfo: VideoDetailBean) {
                    mViewModel.setVideoSetFavorites(
                        videoInfo.video_id.toString(), videoInfo.episode_no, "1"
                    )
                }
            })

        // Loads the stream without starting it, because autoplay was disabled above.
        viewBinding.playerDetail.playWithFileId(viewBinding.playerDetail.playInfo)

        // lockType is a bit set. Example: is_iap 1, is_iaa 1 and launch_type not 1 give 1, then 1
        // or 2 = 3, then 3 or 6 = 7. With neither flag set, the value stays 0 and falls back to 2.
        if (videoDetail?.is_lock == 1) {
            var lockType = 0

            if (videoDetail?.is_iap == 1 || BCVideoSDK.instance.mDebug == 1) {
                lockType = 1
            }

            if (videoDetail?.is_iaa == 1) {
                lockType = lockType or 2
                if ((androidx.viewpager.widget.a_2.g() as SDKConfig?)?.launch_type != 1) {
                    lockType = lockType or 6
                }
            }

            if (lockType == 0) {
                lockType = 2
            }

            viewBinding.playerDetail.showLockInfo(lockType)

            // Fields outlive the view, so a rebuilt view may find the mask already up and must
            // hide the widgets again.
            if (advMastIsShow) {
                viewBinding.playerDetail.hideAllWidget()
            }
        }
    }

    override fun lazyLoadData() {
        // Registers the playback callback again when the lazy load runs.
        viewBinding.playerDetail.setVideoPlayerCallBack(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument is parsed as an empty string.
        videoDetail = (arguments?.getString("videoDetail") ?: "").jsonToBean(VideoDetailBean::class.java)
    }

    override fun onDestroyView() {
        // The popup was built with isDestroyOnDismiss(false), so it is destroyed here explicitly
        // before the player stops.
        dialogFollowCancel.destroy()
        viewBinding.playerDetail.stop()
        super.onDestroyView()
    }

    override fun onPause() {
        // Keeps one row per user, video and episode: an existing row's id is copied so that update
        // replaces it, and insert runs only when no row exists.
        videoDetail?.apply {
            VideoInformDaoEntity(
                video_id.toLong(),
                BCVideoSDK.instance.userId,
                viewBinding.playerDetail.getCurrentTime().toLong(),
                episode_no!!.toInt(),
                ""
            ).apply {
                val videoData = VideoSdkDataBase.getInstance().getVideoDao().findByVideoIdAndEpisodeNo(
                    userId, videoId, episodesNo
                )
                if (videoData == null) {
                    VideoSdkDataBase.getInstance().getVideoDao().insert(this)
                } else {
                    id = videoData.id
                    VideoSdkDataBase.getInstance().getVideoDao().update(this)
                }
            }
        }
        // Cleared here so queued resume attempts and mask removal see the page as hidden.
        isVisibles = false
        super.onPause()
    }

    /**
     * Row most recently read by playSeekTo.
     */
    private var roomVideoInfo: VideoInformDaoEntity? = null

    override fun isNavigation(): Boolean {
        return true
    }

    override fun onPlayPause() {
    }

    fun onPlayStop() {
    }

    override fun onPlayLoading() {
    }

    override fun onPlayClick() {
        // The key joins ids with an underscore, for example video 12, episode 3 gives "12_3";
        // clicking play removes that episode's played-to-end mark.
        val playEndKey = "${videoDetail?.video_id}" + "_" + videoDetail?.episode_no
        if (AppViewModelHolder.playState().recommendVideoIsPlayEndMap
                .contains(playEndKey)
        ) {
            AppViewModelHolder.playState().recommendVideoIsPlayEndMap
                .remove(playEndKey)
        }
    }

    override fun onPauseClick() {
    }

    /**
     * Retries with the tcplayer_sign_264 signature and shows the cover again until onPlayPrepare
     * hides it.
     */
    override fun onReTry() {
        viewBinding.ivCover.visible()
        if (TextUtils.isEmpty(videoDetail?.tcplayer_sign_264).not()) {
            viewBinding.playerDetail.playInfo = TXPlayInfoParams(
                videoDetail?.video_app_id ?: -1, videoDetail?.tcplayer_file_id, videoDetail?.tcplayer_sign_264
            )
            viewBinding.playerDetail.playWithFileId(viewBinding.playerDetail.playInfo)
            // Tries one immediate resume, then keeps polling through nextPlayerResume while
            // playback has not started.
            doPlayerResume()
            if (!viewBinding.playerDetail.isPlaying() && isVisibles) {
                nextPlayerResume()
            }
        } else {
            LogUtils.e("tcplayer_sign_264 is null")
        }
    }

    private fun doPlayerResume() {
        if (!viewBinding.playerDetail.isPlaying() && isVisibles) {
            resumeVideo()
        }
    }

    private fun nextPlayerResume(count: Int = 0) {
        // The count stops the chain: calls with count 0 to 100 each schedule one more delayed
        // attempt, so at most 101 run.
        if (count > 100) return
        loadingDelay {
            doPlayerResume()
            if (!viewBinding.playerDetail.isPlaying() && isVisibles) {
                nextPlayerResume(count + 1)
            }
        }
    }

    override fun onPlayBegin(errMsg: String) {
    }

    override fun onPlayInit() {
    }

    /**
     * Hides the cover, resumes only when visible, then seeks to the stored position.
     */
    override fun onPlayPrepare() {
        viewBinding.ivCover.gone()
        if (isVisibles) {
            viewBinding.playerDetail.resume()
        }
        playSeekTo()
    }

    /**
     * Forwards every tick to the SDK listener with the value 2, the same first value that
     * onPlayEvtEnd passes.
     */
    override fun onPlayProgress(currentTime: Long, totalTime: Long, progress: Long) {
        BCVideoSDK.instance.videoCallbackListener?.onPlayProgress(
            2, currentTime, totalTime, progress
        )

        if (videoDetail?.is_lock == 1) {
            // After 5 the mask is shown once; before that, the button counts down, for example
            // currentTime 3 gives showTime 2.
            if (currentTime > 5L) {
                if (advMastIsShow) return
                showAdvMask()
            } else {
                val showTime = 5L - currentTime
                if (showTime == prevShowSecond) return
                prevShowSecond = showTime

                // launch_type 1 writes the countdown to the payment button; any other value or a
                // null config writes it to the auto button.
                if ((androidx.viewpager.widget.a_2.g() as SDKConfig?)?.launch_type == 1) {
                    viewBinding.playerDetail.setBtnPaymentText(showTime.toInt())
                } else {
                    viewBinding.playerDetail.setBtnAutoText(showTime.toInt())
                }
            }
        }
    }

    override fun onPlayEvtEnd() {
        // Marks the detail video as ended in the shared play state before reporting the end to the
        // SDK listener.
        AppViewModelHolder.playState().detailVideoIsPlayEnd.value = true
        BCVideoSDK.instance.videoCallbackListener?.onEnd(
            VideoEndParams(
                2,
                videoDetail?.video_id,
                videoDetail?.video_title,
                videoDetail?.recommend_material_id,
                videoDetail?.episode_no,
                videoDetail?.is_lock
            )
        )
    }

    override fun onResume() {
        super.onResume()
        isVisibles = true
        // Performs the mask removal that was deferred while the page was hidden.
        if (isNeedRemoveAdvMask) {
            childFragmentManager.beginTransaction().remove(advMaskFragment).commit()
        }

        // The registration number needs a non-empty value and non-null config flags.
        if (videoDetail?.wx_registration_number.isNullOrEmpty()) return

        if ((androidx.viewpager.widget.a_2.g() as SDKConfig?)?.flags == null) return

        val flags = AppViewModelHolder.globalState().config.value!!.flags!!
        // Requires bit 0 of the global config flags.
        if (((flags and 1) != 1)) return
        // Parsed as (FLAGS_IS_FIRST_SHOW and mFlags) != FLAGS_IS_FIRST_SHOW, so the number is
        // shown only on the first qualifying resume.
        if (FLAGS_IS_FIRST_SHOW and mFlags != FLAGS_IS_FIRST_SHOW) {
            mFlags = mFlags or FLAGS_IS_FIRST_SHOW
            viewBinding.playerDetail.showRegistrationNumber()

            // Hides the number after a 5000 delay, waiting until the fragment is resumed again if
            // it is paused by then.
            loadingDelay(5000) {
                lifecycleScope.launch {
                    lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
                        viewBinding.playerDetail.hideRegistrationNumber()
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Pauses on stop so playback does not continue while hidden.
        viewBinding.playerDetail.pause()
        isVisibles = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads the cover image; a missing image becomes an empty string.
        viewBinding.ivCover.load(videoDetail?.episode_img.orEmpty())
    }

    /**
     * Lets the host pause this page and mark it hidden.
     */
    fun pauseVideo() {
        isVisibles = false
        viewBinding.playerDetail.pause()
    }

    fun resumeVideo() {
        // Resumes when the episode is unlocked, or when it is locked but no mask is up; a null
        // is_lock resumes nothing.
        if (videoDetail?.is_lock == 0 || (videoDetail?.is_lock == 1 && advMastIsShow.not())) {
            viewBinding.playerDetail.resume()
        }
    }

    /**
     * Stores the rate, then applies it once the lifecycle reaches RESUMED.
     */
    fun setFastGoText(rate: Float) {
        mRate = rate
        lifecycleScope.launch {
            lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
                doSetFastGoText()
            }
        }
    }

    private fun doSetFastGoText() = viewBinding.playerDetail.setFastGoText(mRate)

    companion object {
        // Stores the episode JSON under "videoDetail", the key that onCreate reads and the unlock
        // listener overwrites.
        fun newInstance(
            videoDetail: VideoDetailBean
        ): VideoDetailFragment = VideoDetailFragment().apply {
            arguments = Bundle().apply {
                putString("videoDetail", videoDetail.toJson())
            }
        }
    }

    private fun playSeekTo() {
        // Missing ids become 0. A stored position is used only when its episode is above 0 and
        // equals this page's episode.
        roomVideoInfo = VideoSdkDataBase.getInstance().getVideoDao().findByVideoIdAndEpisodeNo(
            BCVideoSDK.instance.userId, videoDetail?.video_id?.toLong() ?: 0L, videoDetail?.episode_no?.toInt() ?: 0
        )
        if (roomVideoInfo != null) {
            if (roomVideoInfo?.episodesNo!! > 0 &&
                roomVideoInfo?.episodesNo == videoDetail?.episode_no?.toInt()
            ) {
                // The stored value is the player's getCurrentTime() as saved in onPause.
                viewBinding.playerDetail.seekTo(roomVideoInfo?.currentTime?.toInt() ?: 0)
            }
        }
    }
}
