/*
 * Binds a VideoDetailBean to the recommendation player's content and bottom views, and keeps
 * favourite and like state in step with user actions. initVideoInform must run first: it stores
 * the bean in videoInfo, fills the title, introduction and counters, and routes clicks to
 * clickCallBack. setCollect and setLike then work out new counts from that stored bean and write
 * the totals back to it, so each later toggle builds on the earlier ones. The widget overrides
 * only decide whether the pause icon shows.
 */
package com.ex.videosdk.ui.view.videoplayer

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.viewpager.widget.a_2
import com.ex.videosdk.R
import com.ex.videosdk.base.AppViewModelHolder
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.EvsLayoutVideoBaseBottomBinding
import com.ex.videosdk.databinding.EvsLayoutVideoRecommendCententBinding
import com.ex.videosdk.databinding.EvsLayoutVideoRecommendTopBinding
import com.ex.videosdk.ext.view.setTextEx
import com.ex.videosdk.ext.view.visible
import com.ex.videosdk.ext.view.visibleOrGone
import com.mango.bidding.setTextDrawable
import com.zjch.common.util.formatToTenThousand

/**
 * 推荐视频播放器
 */
class RecommendVideoPlayer : VideoSDKBasePlayer<EvsLayoutVideoRecommendCententBinding, EvsLayoutVideoRecommendTopBinding, EvsLayoutVideoBaseBottomBinding> {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Starts as an empty bean and is replaced by initVideoInform; setCollect and setLike read and
     * update its counters.
     */
    var videoInfo = VideoDetailBean()

    /**
     * Returns this so a caller can chain further setup after binding.
     */
    fun initVideoInform(data: VideoDetailBean): RecommendVideoPlayer {
        videoInfo = data

        vbContent.run {
            tvVideoContentTitle.setTextEx(data.video_title.toString())
                .setTextDrawable(10, 10, 1, R.mipmap.icon_right_white)

            tvVideoContentIntroduction.setText(
                data.introduce,
                (if (data.recommend_material_id ?: 0 > 0) "" else data.episode_no),
                data.video_total.toString()
            )

            tvVideoContentCollect.setTextDrawable(
                25, 25, 2,
                if (data.is_favorites == 1) R.mipmap.icon_collect else R.mipmap.icon_uncollect
            )
            tvVideoContentCollect.setTextEx(formatToTenThousand(data.favorites_count))
                .setOnClickListener { clickCallBack?.onCollectClick(data) }


            tvVideoContentLike.setTextDrawable(
                25, 25, 2,
                if (data.is_like == 1) R.mipmap.icon_like else R.mipmap.icon_dislike
            )
            tvVideoContentLike.setTextEx(formatToTenThousand(data.like_count))
                .setOnClickListener { clickCallBack?.onLikeClick(data) }

            btnVideoContentViewAll.setOnClickListener { clickCallBack?.onViewAllClick(data) }
            // Tapping the title acts as a tap on the introduction, reusing whatever listener that
            // view holds.
            tvVideoContentTitle.setOnClickListener { tvVideoContentIntroduction.callOnClick() }
        }

        // Bit 1 of the SDK flags enables showing the registration number
        if (!TextUtils.isEmpty(data.wx_registration_number) && (a_2.g() as SDKConfig?)?.flags != null &&
            (AppViewModelHolder.getAppViewModel().config.value!!.flags!! and 1) == 1
        ) {
            // Reached only when the number is non-empty and the flag bit is set. This method never
            // hides the view, so otherwise it keeps its earlier visibility.
            vbBottom.tvWxRegistrationNumber.text = data.wx_registration_number
            vbBottom.tvWxRegistrationNumber.visible()
        }

        return this
    }

    /**
     * 设置收藏
     */
    fun setCollect(isCollect: Boolean) {
        // Each call moves the stored count by exactly one whatever the current state, so it should
        // run once per real toggle; for example, 9999 with isCollect true becomes 10000, which is
        // shown and stored back.
        val collectValue =
            if (isCollect) videoInfo.favorites_count.toDouble() + 1 else videoInfo.favorites_count.toDouble() - 1
        vbContent.run {
            tvVideoContentCollect.setTextDrawable(
                25, 25, 2,
                if (isCollect) R.mipmap.icon_collect else R.mipmap.icon_uncollect
            )
            tvVideoContentCollect.setTextEx(formatToTenThousand(collectValue))
        }

        videoInfo.favorites_count = collectValue.toInt()
    }

    /**
     * 设置点赞
     */
    fun setLike(isLike: Boolean) {
        // Follows the same one-step rule as setCollect: like_count 5 with isLike false becomes 4,
        // which is shown and stored in videoInfo.
        val likeValue =
            if (isLike) videoInfo.like_count.toDouble() + 1 else videoInfo.like_count.toDouble() - 1
        vbContent.run {
            tvVideoContentLike.setTextDrawable(
                25, 25, 2,
                if (isLike) R.mipmap.icon_like else R.mipmap.icon_dislike
            )
            tvVideoContentLike.setTextEx(formatToTenThousand(likeValue))
        }

        videoInfo.like_count = likeValue.toInt()
    }

    override fun hideAllWidget() {
        vbRoot.apply {
            // The pause icon is hidden only while playing; in any other play state it stays
            // visible even when the widgets are hidden.
            ivPause.visibleOrGone(mCurrentPlayState != PlayState.PLAYING)
        }

    }

    override fun showAllWidget() {
        vbRoot.apply {
            // Showing the widgets always reveals the pause icon, whatever the play state.
            ivPause.visible()
        }
    }
}
