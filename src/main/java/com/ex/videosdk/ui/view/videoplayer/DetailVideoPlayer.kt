/*
 * Detail-screen video player view that fills top-bar, content and bottom-bar bindings on top of
 * the base player. init sets the top margin, root taps and unlock button callbacks.
 * initVideoInform should then be called to fill the title, intro, collect, like and share views
 * from a VideoDetailBean and route their taps to clickCallBack. The stored videoInfo is the shared
 * state that setLike and setCollect later update locally. Other methods toggle visibility, show
 * unlock buttons from a bit mask, and change the playback rate.
 */
package com.ex.videosdk.ui.view.videoplayer

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.R
import com.ex.videosdk.base.AppViewModelHolder
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.EvsLayoutVideoBaseBottomBinding
import com.ex.videosdk.databinding.EvsLayoutVideoDetailListTopBinding
import com.ex.videosdk.databinding.EvsLayoutVideoRecommendCententBinding
import com.ex.videosdk.ext.util.getResourcesDra
import com.ex.videosdk.ext.util.getResourcesString
import com.ex.videosdk.ext.view.gone
import com.ex.videosdk.ext.view.invisible
import com.ex.videosdk.ext.view.setTextEx
import com.ex.videosdk.ext.view.visible
import com.mango.bidding.setDrawable
import com.zjch.common.util.formatToTenThousand

/**
 * @des 详情视频播放器
 */
class DetailVideoPlayer : VideoSDKBasePlayer<EvsLayoutVideoRecommendCententBinding, EvsLayoutVideoDetailListTopBinding, EvsLayoutVideoBaseBottomBinding> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Holds the bean last given to initVideoInform, so setLike and setCollect can count from it;
     * until then it is an empty bean.
     */
    var videoInfo = VideoDetailBean()

    override fun init(context: Context?) {
        super.init(context)


        // The cast assumes the top bar sits in a FrameLayout; any other parent type throws here.
        vbTop.root.layoutParams.apply {
            this as FrameLayout.LayoutParams
            // Top margin is half the shared head height, for example 120 gives 60; it is 0 while
            // that value is null.
            setMargins(0, AppViewModelHolder.getAppViewModel().homeHeadHeight.value?.div(2) ?: 0, 0, 0)
        }

        //选集按钮
        vbContent.run {
            btnVideoContentViewAll
                .setTextEx(context!!.getString(R.string.selections))
                .setBackground(context!!.getResourcesDra(R.drawable.bg_change_color_100dp))
        }

        // Taps on the root do something only while playing: they show the controls and restart the
        // timer that hides them again.
        vbRoot.root.setOnClickListener {
            if (mCurrentPlayState == PlayState.PLAYING) {
                showAllWidget()
                startDismissControlViewTimer()
            }
        }

        // If clickCallBack is unset, these taps do nothing.
        vbContent.btnAuto.setOnClickListener { clickCallBack?.onAutoClick() }

        vbContent.btnToPayment.setOnClickListener { clickCallBack?.onPaymentClick() }
    }


    /**
     * 初始化播放器视频数据
     */
    fun initVideoInform(data: VideoDetailBean): DetailVideoPlayer {

        // The same object is kept, so the later count changes write into the caller's bean.
        videoInfo = data

        vbTop.run {

            back.setOnClickListener { clickCallBack?.onBackClick() }

            //播放速度
            tvFastGo.run {
                setDrawable(10, 10, 0, R.mipmap.icon_fast_go_white)
                setOnClickListener { clickCallBack?.onFastGoClick() }
            }
        }


        vbContent.run {
            //视频标题
            tvVideoContentTitle
                .setTextEx(data.video_title.toString())
                .setDrawable(10, 10, 1, R.mipmap.icon_right_white)

            //简介
            tvVideoContentIntroduction.setText(data.introduce, data.episode_no, data.video_total.toString())

            //收藏
            tvVideoContentCollect.run {
                // An is_favorites value of 1 gives the filled icon, and any other value gives the
                // empty one.
                setDrawable(
                    25,
                    25,
                    2,
                    if (data.is_favorites == 1) R.mipmap.icon_collect else R.mipmap.icon_uncollect
                )
                setTextEx(data.favorites_count.formatToTenThousand())
                setOnClickListener { clickCallBack?.onCollectClick(data) }
            }

            //点赞
            tvVideoContentLike.run {
                setDrawable(
                    25,
                    25,
                    2,
                    if (data.is_like == 1) R.mipmap.icon_like else R.mipmap.icon_dislike
                )
                setTextEx(data.like_count.formatToTenThousand())
                setOnClickListener { clickCallBack?.onLikeClick(data) }
            }

            //分享
            if ((BCVideoSDK.instance.mFlags and 0x40) == 64) {
                tvVideoContentShare.run {
                    visible()
                    val videoShareImg = BCVideoSDK.instance.mVideoSdkConfig.videoShareImg ?: R.mipmap.icon_share
                    val videoShareText = BCVideoSDK.instance.mVideoSdkConfig.videoShareText ?: this@DetailVideoPlayer.context.getResourcesString(R.string.share)
                    setDrawable(25, 25, 2, videoShareImg)
                    setTextEx(videoShareText)
                    setOnClickListener { clickCallBack?.onShareClick(data) }
                }
            }

            //底部简介视频分集
            btnVideoContentViewAll.setOnClickListener { clickCallBack?.onViewAllClick(data) }

            // The registration label appears only when the number is non-empty and bit 1 of the
            // app config flags is set, among the other checks. Otherwise the label keeps its
            // earlier visibility.
            if (!TextUtils.isEmpty(data.wx_registration_number) && (androidx.viewpager.widget.a_2.g() as SDKConfig?)?.flags != null &&
                (AppViewModelHolder.getAppViewModel().config.value!!.flags!! and 1 == 1)
            ) {
                vbBottom.tvWxRegistrationNumber.run {
                    text = data.wx_registration_number
                    visible()
                }
            }
        }

        // Returns the player so calls can be chained.
        return this
    }

    /**
     * 设置全部控件是否自动消失
     */
    fun setAutoDismissAllWidget(state: Boolean) {
        mAutoDismissAllWidget = state
    }

    override fun showAllWidget() {
        // Showing and hiding the controls is ignored unless the player is playing, so paused or
        // finished states keep their current layout.
        if (mCurrentPlayState != PlayState.PLAYING) return
        super.showAllWidget()
    }

    override fun hideAllWidget() {
        if (mCurrentPlayState != PlayState.PLAYING) return
        super.hideAllWidget()
    }

    fun showBack() {
        vbTop.back.visible()
    }

    fun hideBack() {
        vbTop.back.gone()
    }

    /**
     * Uses invisible rather than gone, so these views keep their space and the layout does not
     * shift.
     */
    fun hideVideBaseInfo() {
        vbContent.run {
            btnVideoContentViewAll.invisible()
            tvVideoContentIntroduction.invisible()
            tvVideoContentTitle.invisible()
        }
    }

    fun showVideBaseInfo() {
        vbContent.run {
            btnVideoContentViewAll.visible()
            tvVideoContentIntroduction.visible()
            tvVideoContentTitle.visible()
        }

    }

    /**
     * 显示解锁按钮
     */
    fun showLockInfo(flags: Int = LOCK_STYLE_FLAG_AUTO_BTN_SHOW){
        // The container is always shown, even if no flag bit below turns on a button. With the
        // default flags (0x2 only), neither button appears.
        vbContent.llButtons.visible()

        //激励视频
        if (flags and LOCK_STYLE_FLAG_AUTO_BTN_SHOW == LOCK_STYLE_FLAG_AUTO_BTN_SHOW &&
            flags and LOCK_STYLE_FLAG_INCENTIVE_PRIORITY == LOCK_STYLE_FLAG_INCENTIVE_PRIORITY){
            setBtnAutoText(5)
            vbContent.btnAuto.visible()
        }

        //支付
        if (flags and LOCK_STYLE_FLAG_PAYMENT_BTN_SHOW == LOCK_STYLE_FLAG_PAYMENT_BTN_SHOW){
            if (flags and LOCK_STYLE_FLAG_INCENTIVE_PRIORITY != LOCK_STYLE_FLAG_INCENTIVE_PRIORITY){
                setBtnPaymentText(5)
            }
            vbContent.btnToPayment.visible()
        }
    }

    /**
     * 隐藏解锁信息
     */
    fun hideLockInfo(){
        vbContent.llButtons.gone()
    }

    /**
     * 设置自动按钮的文本
     */
    fun setBtnAutoText(time : Int){
        // Puts time into the format placeholder of the string resource.
        vbContent.btnAuto.setText(String.format(context!!.getResourcesString(R.string.try_see_adv_unlock), time))
    }

    /**
     * 设置前往支付按钮的文本
     */
    fun setBtnPaymentText(time : Int){
        vbContent.btnToPayment.setText(String.format(context!!.getResourcesString(R.string.try_see_payment_unlock), time))
    }

    /**
     * 设置试看提示语
     */
    fun setTrySeeTipText(text : String){
        vbContent.tvTrySeeTip.setText(text)
    }

    /**
     * 设置快进 二倍速等等 根据传值类型 显示按钮, 同时设置播放速度
     * @param type 选择 倍速类型  只能传入 ONE ZERO_FIVE ONE_TOW_FIVE ONE_FIVE TOW
     */
    fun setFastGoText(type : Float){


        // Values other than the five constants leave the label unchanged, but the rate below is
        // still applied.
        when(type){
            ONE ->{
                vbTop.tvFastGo.run {
                    setTextEx(this@DetailVideoPlayer.context.getResourcesString(R.string.double_speed))
                    setDrawable(10, 10, 0, R.mipmap.icon_fast_go_white)
                }
            }

            ZERO_FIVE ->{
                vbTop.tvFastGo.run {
                    setTextEx("0.75X")
                    setDrawable(10, 10, 0, R.mipmap.icon_fast_go_white)
                }
            }

            ONE_TOW_FIVE ->{
                vbTop.tvFastGo.run {
                    setTextEx("1.25X")
                    setDrawable(10, 10, 0, R.mipmap.icon_fast_go_white)
                }
            }

            ONE_FIVE ->{
                vbTop.tvFastGo.run {
                    setTextEx("1.5X")
                    setDrawable(10, 10, 0, R.mipmap.icon_fast_go_white)
                }
            }

            TOW ->{
                vbTop.tvFastGo.run {
                    setTextEx("2.0X")
                    setDrawable(10, 10, 0, R.mipmap.icon_fast_go_white)
                }
            }

        }

        // The rate is sent to the player for every value passed in, including ones with no
        // matching label.
        txVodPlayer.setRate(type)
    }

    /**
     * 点赞
     */
    fun setLike(isLike : Boolean){
        // Counts up or down from the stored value no matter what the current state is. For
        // example, 12 with true gives 13, and 0 with false gives -1.
        val likeCount = if (isLike) {videoInfo.like_count.toDouble() + 1} else {videoInfo.like_count.toDouble() - 1}

        vbContent.tvVideoContentLike.run {
            setDrawable(
                25,
                25,
                2,
                if (isLike) R.mipmap.icon_like else R.mipmap.icon_dislike
            )
            setTextEx(likeCount.formatToTenThousand())
        }
        // Saves the new count so the next toggle starts from it.
        videoInfo.like_count = likeCount.toInt()
    }

    /**
     * 收藏
     */
    fun setCollect(isCollect : Boolean){
        // Works like setLike: for example, 8 with false gives 7, shown as text and then stored.
        val favoritesCount = if (isCollect) {videoInfo.favorites_count.toDouble() + 1} else {videoInfo.favorites_count.toDouble() - 1}
        vbContent.tvVideoContentCollect.run {
            setDrawable(
                25,
                25,
                2,
                if (isCollect) R.mipmap.icon_collect else R.mipmap.icon_uncollect
            )
            setTextEx(favoritesCount.formatToTenThousand())
        }
        videoInfo.favorites_count = favoritesCount.toInt()
    }

    companion object {
        /**
         * Rate values matched exactly in setFastGoText and passed on to setRate.
         */
        const val ONE : Float = 1.0f
        const val TOW : Float = 2.0f
        const val ZERO_FIVE : Float = 0.75f
        const val ONE_TOW_FIVE : Float = 1.25f
        const val ONE_FIVE : Float = 1.5f


        /**
         * LOCK_STYLE_FLAG_AUTO_BTN_SHOW : 显示激励解锁按钮 (需同时带上 LOCK_STYLE_FLAG_INCENTIVE_PRIORITY),
         * LOCK_STYLE_FLAG_PAYMENT_BTN_SHOW : 显示付费解锁按钮 ,
         * LOCK_STYLE_FLAG_INCENTIVE_PRIORITY : 激励优先, 带上时付费解锁按钮不设置倒计时文本
         */
        const val LOCK_STYLE_FLAG_AUTO_BTN_SHOW = 0x2
        /**
         * Bit mask values for showLockInfo; they can be combined with or.
         */
        const val LOCK_STYLE_FLAG_PAYMENT_BTN_SHOW = 0x1
        const val LOCK_STYLE_FLAG_INCENTIVE_PRIORITY = 0x4

    }
}
