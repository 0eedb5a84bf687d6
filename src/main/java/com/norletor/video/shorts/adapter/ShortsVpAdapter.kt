/*
 * Binds full-screen short-video pages in a RecyclerView. Each bind preloads the video URL through
 * MediaProxyManager, loads the cover and avatar with Glide, and fills the user text, like counter
 * and the share and download tabs. The preload is cancelled when the page detaches. Each holder
 * records the position it was last bound to, and click handlers and detach read that position to
 * find their video. The adapter owns lazily created like-action and downloader instances that
 * every page shares; ActionFunction reaches the downloader through lazyDownloader.
 */
package com.norletor.video.shorts.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.setOnDebounceClickListener
import com.norletor.video.shorts.R
import app.core.GuideActivity
import app.core.ShortsApplication
import app.dto.DS as ApiResponse2
import app.media.MediaProxyManager
import app.player2.PlayerControlView
import app.player2.PlayerTabView
import app.settings.AppPrefs
import app.settings.UserPrefs
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class ShortsVpAdapter(
    val videoList: List<ApiResponse2.Data.Video> = ArrayList(),
    val extraVideos: List<Any?>? = null,
    val activity: Activity? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created on the first like tap and reused for every page.
     */
    val lazyLike = lazy { LikeVideoAction() }

    // The pages' list as the screens append to it.
    val videos: MutableList<ApiResponse2.Data.Video> get() = videoList as MutableList<ApiResponse2.Data.Video>

    /**
     * The !! throws if getExternalFilesDir returns null, which Android does when shared storage is
     * unavailable.
     */
    val downloadDir: File = ShortsApplication.instance.getExternalFilesDir("downloads")!!

    /**
     * Built once on first download, with an empty list, the yyyyMdd date string and the download
     * directory path. Because lazy computes only once, the date string stays fixed for the
     * adapter's lifetime.
     */
    val lazyDownloader = lazy {
        ShortsDownloader(
            arrayListOf(),
            SimpleDateFormat("yyyyMdd", Locale.getDefault()).format(System.currentTimeMillis()),
            downloadDir.toString()
        )
    }

    override fun getItemCount(): Int {
        return videoList.size
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ShortsViewHolder
        // Listeners read vh.boundPosition when they fire, so they use this holder's latest binding
        // rather than the position at creation.
        vh.boundPosition = position

        val video = videoList[position]
        val context = vh.itemView.context

        // 1. 预加载
        val proxy = MediaProxyManager.getInstance(context)
        val videoUrl = video.videoUrl

        proxy?.preloadVideo(videoUrl, vh.boundPosition)


        // 2. 加载封面图
        Glide.with(context)
            .load(video.coverUrl)
            .into(vh.thumbView)
        vh.userNameView.text = "@${video.userName}"
        vh.descriptionView.text = video.description
        // 头像
        val avatarUrl = video.avatarUrl
        Glide.with(context).load(avatarUrl).into(vh.avatarView)
        // The guide animation shows only in the isAbcGroupTwo group, before the avatar guide has
        // been completed, and when extraVideos has items.
        vh.animGuide.isVisible =
            UserPrefs.isAbcGroupTwo && !UserPrefs.isAvatarClickGuideEnd && !extraVideos.isNullOrEmpty()
        vh.avatarView.setOnClickListener {
            Intent(context, GuideActivity::class.java).apply {
                putExtra(IConstants.EXTRA_USERNAME, video.userName)
                putExtra(IConstants.EXTRA_ISFROM, IConstants.KEY_FROM_VP_USER_AVATAR)
                activity?.overridePendingTransition(
                    R.anim.pop_enter_bottom_to_top,
                    R.anim.pop_exit_bottom_to_top
                )
                context.startActivity(this)
                // Persisting the flag keeps the guide animation hidden on every later bind.
                UserPrefs.isAvatarClickGuideEnd = true
                vh.animGuide.isVisible = false
            }
        }
        // The liked state comes from collectInfo2, keyed by the video id.
        val isLiked =
            AppPrefs.getInstance().collectInfo2.containsKey(video.id)
        if (isLiked) {
            // A liked video shows likeNum + 1, so "41" shows "42". A non-numeric value such as
            // "1.2k" throws NumberFormatException and is shown unchanged, and the finally sets the
            // liked icon in both cases.
            try {
                vh.likeTab.setContentText((video.likeNum.toInt() + 1).toString())
            } catch (ce: NumberFormatException) {
                vh.likeTab.setContentText(video.likeNum.toString())
            } finally {
                vh.likeTab.setIconResource(R.drawable.ic_player_liked)
            }
        } else {
            vh.likeTab.setContentText(video.likeNum.toString())
            vh.likeTab.setIconResource(R.drawable.ic_player_like)
        }
        // isLiked is captured at bind time. When it was false, the count shows likeNum + 1, with
        // non-numeric values treated as 0 so the label becomes "1". notifyItemChanged then rebinds
        // the page from collectInfo2.
        vh.likeTab.setOnClickListener {
            video.run {
                lazyLike.value.invoke(this, context, vh.boundPosition)
                vh.likeTab.setContentText(
                    if (!isLiked) (likeNum.toIntOrNull()
                        ?: 0).plus(1).toString() else likeNum)
                vh.likeTab.setIconResource(if (isLiked) R.drawable.ic_player_like else R.drawable.ic_player_liked)
                notifyItemChanged(vh.boundPosition)
            }

        }
        vh.shareTab.setOnClickListener { context.sharePlainText(IConstants.SHARE_TITLE_SHORT, IConstants.SHARE_URL_SHORT) }
        // The label text depends on isAbcGroupTwo, matching the two branches in ActionFunction.
        vh.downloadTab.setContentText(context.getString(
            if (UserPrefs.isAbcGroupTwo) R.string.t_download else R.string.save_album
        ))
        // A new ActionFunction per bind captures this page's video; taps within 800 ms of each
        // other are debounced.
        vh.downloadTab.setOnDebounceClickListener(800L, ActionFunction(this, video, context, vh.downloadTab))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_shorts_holder, parent, false)
        return ShortsViewHolder(view)
    }

    /**
     * The video to cancel is found through boundPosition, so that index must still exist in
     * videoList.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val vh = holder as ShortsViewHolder
        super.onViewDetachedFromWindow(vh)
        val video = videoList[vh.boundPosition]
        val context = vh.itemView.context
        val proxy = MediaProxyManager.getInstance(context)
        val videoUrl = video.videoUrl
        proxy?.cancelPreload(videoUrl)
    }

    inner class ShortsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var boundPosition = 0

        init {
            // The holder is stored as the item view's tag so code holding only the view can reach
            // it.
            itemView.tag = this
        }

        val controlView: PlayerControlView = itemView.findViewById(R.id.controlView)
        val containerFrame: FrameLayout = itemView.findViewById(R.id.containerFrame)
        val thumbView: ImageView = controlView.findViewById(R.id.thumb)
        val avatarView: ImageView = controlView.findViewById(R.id.avater)
        val userNameView: TextView = controlView.findViewById(R.id.userName)
        val descriptionView: TextView = controlView.findViewById(R.id.description)
        val likeTab: PlayerTabView = controlView.findViewById(R.id.likeTab)
        val shareTab: PlayerTabView = controlView.findViewById(R.id.shareTab)
        val downloadTab: PlayerTabView = controlView.findViewById(R.id.downloadTab)
        val animGuide: LottieAnimationView = itemView.findViewById(R.id.animGuide)

        init {
            // An Arabic default locale selects the ar animation images and JSON; every other
            // language uses the en assets.
            Locale.getDefault().language.equals("ar", ignoreCase = true).apply {
                animGuide.imageAssetsFolder =
                    if (this) "anim_avatar_guide_ar/images" else "anim_avatar_guide_en/images"
                animGuide.setAnimation(
                    if (this) "anim_avatar_guide_ar/data.json" else "anim_avatar_guide_en/data.json"
                )
            }

        }
    }

}
