/*
 * Extends the base video player with its own controls for playback speed, next item, bookmarking,
 * playlist popup and download, and plays one of three lists: online nodes, local media files or
 * download tasks. Each setter stores its list and starts playback at an index. The start methods
 * set up the URL, restore any saved position and rebuild the playlist popup. They also grey out
 * the next button on the last item. Completion or the next button advances within the list that is
 * set, with a rewarded ad offered first on completion. The top-level functions handle bookmark
 * toggling, download enqueueing and creating the DAOs and repositories the view uses lazily.
 */
package app.fileopen

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.core.ShortsApplication
import app.db.entity.DownloadTask
import app.db.entity.MediaFile
import app.download.DownloadManager
import app.download.DownloadRepository
import app.dto.FileNode
import app.log.ResponseLogger
import app.image.buildPlayUrl
import app.settings.AppPrefs
import app.settings.UserPrefs
import app.ui.DialogFactory
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.c_2
import com.drake.channel.sendTag
import com.drake.net.utils.g
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.dialog.PlaylistPopup
import com.norletor.video.shorts.google.ad.AdEventListener
import com.norletor.video.shorts.google.ad.AdManager
import com.norletor.video.shorts.room.AppDatabase
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import java.io.File

/**
 * Visibility of the bookmark and download controls depends on which list is set: they are managed
 * only when no download list is present, and the download container only for online lists.
 */
class PlayerControlView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) : StandardGSYVideoPlayer(context, attr), View.OnClickListener {
    private lateinit var speedText: TextView
    private lateinit var btNext: ImageView
    internal var ivCollect: ImageView? = null
    private var btPlayList: ImageView? = null
    private lateinit var downloadContainer: LinearLayout
    private lateinit var loadingCenter: LottieAnimationView
    private lateinit var loadingBottom: LottieAnimationView
    /**
     * Allows a single fallback retry after a playback error; once set it is not cleared in the
     * code here.
     */
    private var isPlayErrorRetry = false

    private var playStateListener: PlaybackListener? = null

    //for app video
    internal var onlineVideoList: MutableList<FileNode>? = null
    internal var localVideoList: MutableList<MediaFile>? = null
    /**
     * The index fields track the current item of each list; the next and bookmark handlers read
     * them to find the following or current entry.
     */
    internal var onlinePlayIdx = 0
    internal var localPlayIdx = 0
    private var downloadPlayIdx = 0

    //for download
    internal val downloadDir: File = ShortsApplication.sharedCache.application.getExternalFilesDir("downloads")!!
    private var downloadVideoList: MutableList<DownloadTask>? = null

    /**
     * Parallel lists: the entry at a given position in speedTextList is the label for the same
     * position in speedFloatList.
     */
    private lateinit var speedFloatList: List<Float>
    private lateinit var speedTextList: List<String>
    private var defSpeed: Float? = null
    private var playListPopup: PlaylistPopup? = null

    internal val videoDao by lazy { createVideoDao(context) }
    internal val downloadRepo by lazy { createDownloadRepo(context) }
    private val playDurationDao by lazy { createPlayDurationDao(context) }
    private val mediaRepo: MediaRepository2 by lazy { createMediaRepo() }

    init {
        mIsTouchWiget = false//屏幕载体是否响应Touch事件

        mEnlargeImageRes = R.drawable.nic_full
        mShrinkImageRes = R.drawable.nic_full_cancel

        mDismissControlTime = 4000

        mNeedShowWifiTip = false

        //顶部栏下移，避开状态栏
        mTopContainer.let {
            val lpTop = it.layoutParams as ViewGroup.MarginLayoutParams
            // Shifts the top bar down by the system status bar height, read from the platform's
            // own dimension resource, so the bar is not drawn under the status bar.
            lpTop.topMargin = Resources.getSystem().getDimensionPixelSize(
                Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
            )
            it.layoutParams = lpTop
        }
    }

    internal val unlimitedDownTipsDialog by lazy { createUnlimitedDownTipsDialog(context) }
    override fun init(context: Context?) {
        super.init(context)

        speedTextList = listOf("0.5x", "0.75x", "1.0x", "1.25x", "1.5x", "2.0x")
        speedFloatList = listOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2f)
        // Position 2 is 1.0f, the normal speed; the next handlers reset to this value before
        // moving on.
        defSpeed = speedFloatList[2]

        findViewById<TextView>(R.id.tvSpeed)?.let {
            speedText = it
            it.setOnClickListener(this@PlayerControlView)
            // Applies the default speed as soon as the speed label exists, so the label shows
            // "1.0x" from the start.
            setPlaySpeed(defSpeed!!)
        }

        findViewById<ImageView>(R.id.btnPlatNext)?.let {
            btNext = it
            it.setOnClickListener { onAutoCompletionNext() }
        }

        findViewById<ImageView>(R.id.ivCollect)?.let {
            ivCollect = it
            c_2.i(it, 1000L, { v: Any? -> onCollectClick(this@PlayerControlView, context, v as View) } as kotlin.jvm.functions.Function1<Any?, Any?>)
        }

        findViewById<ImageView>(R.id.btnPlaylist)?.let {
            btPlayList = it
            it.setOnClickListener {
                // The popup exists only after a start method has run; before that the button does
                // nothing.
                playListPopup?.let { popup -> XPopup.Builder(context).asCustom(popup).show() }
            }
        }

        findViewById<LinearLayout>(R.id.frameDownload)?.let { downloadContainer = it }

        findViewById<ImageView>(R.id.icDownload)?.let { c_2.i(it, 800L, { v: Any? -> onDownloadClick(this@PlayerControlView, v as View) } as kotlin.jvm.functions.Function1<Any?, Any?>) }

        loadingCenter = findViewById(R.id.loadingViewCenter)
        loadingBottom = findViewById(R.id.loadingViewBottom)

        // Only preparation events are forwarded to the listener here; buffering, playing and pause
        // are forwarded from setStateAndUi.
        setVideoAllCallBack(object : NoOpVideoCallback() {

            override fun onPrepared(url: String?, vararg objects: Any) {
                playStateListener?.onPrepared(url)
            }

            override fun onStartPrepared(url: String?, vararg objects: Any?) {
                playStateListener?.onStartPrepare(url)
            }

        })
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_player_ctrl
    }

    override fun onError(what: Int, extra: Int) {
        super.onError(what, extra)
        cancelDismissControlViewTimer()
        showAllController()
        // First error: swaps the URL's extension for ".mp4" and prepares again, e.g. "clip.m3u8"
        // becomes "clip.mp4"; a URL with no dot is retried unchanged. A second error skips the
        // retry.
        if (!isPlayErrorRetry) {
            mUrl = mOriginUrl
                .lastIndexOf('.')
                .let {
                    if (it != -1) {
                        mOriginUrl.substring(0, it) + ".mp4"
                    } else {
                        mOriginUrl
                    }
                }
            prepareVideo()
            isPlayErrorRetry = true
            return
        }
        com.facebook.appevents.i(R.string.t_play_error, true, true)
    }

    override fun hideAllWidget() {
        super.hideAllWidget()
        // The bookmark icon hides with the other widgets only when no download list is set,
        // because download playback hides it permanently.
        if (downloadVideoList.isNullOrEmpty()) {
            setViewShowState(ivCollect!!, View.GONE)
            if (!onlineVideoList.isNullOrEmpty()) {
                setViewShowState(downloadContainer, View.GONE)
            }
        }
    }

    override fun onClickUiToggle(e: MotionEvent?) {
        super.onClickUiToggle(e)
        if (downloadVideoList.isNullOrEmpty()) {
            // Keeps the bookmark and download controls in step with the bottom bar when the user
            // toggles the UI by tapping.
            ivCollect?.visibility = mBottomContainer.visibility
            if (!onlineVideoList.isNullOrEmpty()) {
                downloadContainer.visibility = mBottomContainer.visibility
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.tvSpeed -> {
                // Cycles through the speed list, e.g. at 2.0f the index 5 becomes 6, and 6 % 6 = 0
                // gives 0.5f; an unlisted speed yields -1 + 1 = 0, also 0.5f.
                var idx = speedFloatList.indexOf(mSpeed)
                idx++
                setPlaySpeed(speedFloatList[idx % speedFloatList.size])
            }
        }
    }

    override fun onAutoCompletion() {
        super.onAutoCompletion()
        showRewardInterval("auto_play_next_reward") { onAutoCompletionNext() }
    }

    /**
     * Set by the ad's earn callback and read on close, so the next item plays only when the reward
     * was earned.
     */
    private var isEarn: Boolean = false

    /**
     * Runs next immediately when no ad item is available, when the ad fails to show or cannot be
     * shown; if it shows, next runs on close only after an earn event.
     */
    private fun showRewardInterval(type: String, next: () -> Unit) {
        com.bumptech.glide.d_2.g()?.let { adItem ->
            AdManager.showRewardedWithCooldown(
                context as Activity,
                adItem,
                type,
                object : AdEventListener {
                    override fun onAdClose() {
                        if (isEarn) {
                            next()
                        }
                        // Reset after every close so an earlier reward does not advance a later
                        // ad.
                        isEarn = false

                    }

                    override fun onAdEarn() {
                        isEarn = true
                    }

                    override fun onAdShow() {}

                    override fun onAdShowFail() {
                        next()
                    }

                    override fun onCantShow() {
                        next()
                    }
                },
            )
        } ?: next()
    }

    fun setOnlinePlayMedias(list: MutableList<FileNode>, index: Int) {
        onlineVideoList = list
        startPlayOnlineMedia(index)
    }

    fun setLocalPlayData(list: MutableList<MediaFile>, index: Int) {
        localVideoList = list
        startPlayLocalMedia(index)
    }

    fun setDownloadPlayData(list: MutableList<DownloadTask>, index: Int) {
        downloadVideoList = list
        startPlayDownloadMedia(index)
    }

    /**
     * State 0 shows the download icon, 1 the downloading animation and 2 the downloaded icon; any
     * other value hides all three.
     */
    fun setDownloadViewState(state: Int) {
        val ic_download = findViewById<ImageView>(R.id.icDownload)
        val anim_download = findViewById<LottieAnimationView>(R.id.animDownloading)
        val ic_downloaded = findViewById<ImageView>(R.id.icDownloaded)
        ic_download.visibility = if (state == 0) View.VISIBLE else View.GONE
        anim_download.visibility = if (state == 1) View.VISIBLE else View.GONE
        ic_downloaded.visibility = if (state == 2) View.VISIBLE else View.GONE
    }

    /**
     *
     * 开始播放在线媒体
     * @param index 播放索引
     */
    fun startPlayOnlineMedia(index: Int) {
        // Indexes past the end are ignored, and getOrNull also skips negative ones.
        if (index > onlineVideoList!!.lastIndex) return
        onlineVideoList?.getOrNull(index)?.let { video ->
            g {
                onlinePlayIdx = index
                setUp(
                    buildPlayUrl(video),
                    false,
                    video.fileMeta.displayName,
                )
                //设置上次进度
                playDurationDao.queryByUrl(mOriginUrl)?.let { pause -> setSeekOnStart(pause.playDuration) }
                startPlayLogic()
                //初始化列表弹窗
                playListPopup = PlaylistPopup(
                    context,
                    onlineVideoList,
                    index,
                    this@PlayerControlView
                )
                // Greys the next button on the last item, since playOnlineNext does nothing there.
                if (index == onlineVideoList!!.lastIndex) {
                    btNext.imageTintList =
                        ColorStateList.valueOf(context.getColor(R.color.gray))
                } else {
                    btNext.imageTintList = null
                }
                //保存最新播放数据
                mediaRepo.upsertMediaPlayTime(video)
                // The bookmark icon reflects the stored record for this file id; a null result
                // shows the unmarked icon.
                videoDao.isFileCollected(video.fileId).let {
                    ivCollect?.setImageResource(if (it == true) R.drawable.nic_marked else R.drawable.nic_mark)
                }
                downloadContainer.visibility = View.VISIBLE
                playStateListener?.onStartPlay(video)
            }
        }
    }

    /**
     *
     * 开始播放本地媒体
     * @param index 播放索引
     */
    fun startPlayLocalMedia(index: Int) {
        // Same flow as online playback, but local files play from their path and others from their
        // play link, and the bookmark state comes from the list item itself.
        if (index > localVideoList!!.lastIndex) return
        localVideoList?.getOrNull(index)?.let { video ->
            g {
                localPlayIdx = index
                setUp(
                    if (video.isLocal) video.filePath else video.playLink,
                    false,
                    video.fileName,
                )
                ivCollect?.setImageResource(if (video.collected) R.drawable.nic_marked else R.drawable.nic_mark)
                //设置上次进度
                playDurationDao.queryByUrl(mOriginUrl)?.let { pause -> setSeekOnStart(pause.playDuration) }
                startPlayLogic()
                //初始化列表弹窗
                playListPopup = PlaylistPopup(
                    context,
                    localVideoList,
                    index,
                    this@PlayerControlView
                )
                if (index == localVideoList!!.lastIndex) {
                    btNext.imageTintList =
                        ColorStateList.valueOf(context.getColor(R.color.gray))
                } else {
                    btNext.imageTintList = null
                }
                //记录播放时间
                videoDao.updateMedia(localVideoList!![index].apply { playTime = System.currentTimeMillis() })
            }
        }
    }

    fun setPlayStateListener(listener: PlaybackListener) {
        this.playStateListener = listener
    }

    /**
     * 开始播放下载
     * @param index 播放索引
     */
    fun startPlayDownloadMedia(index: Int) {
        // Downloaded tasks always play from their local path, and the bookmark icon is hidden
        // since these items are not bookmarked.
        if (index > downloadVideoList!!.lastIndex) return
        downloadVideoList?.getOrNull(index)?.let { video ->
            g {
                downloadPlayIdx = index
                setUp(
                    video.localPath,
                    false,
                    video.fileName,
                )
                ivCollect?.visibility = View.GONE
                //设置上次进度
                playDurationDao.queryByUrl(mOriginUrl)?.let { pause -> setSeekOnStart(pause.playDuration) }
                startPlayLogic()
                //初始化列表弹窗
                playListPopup = PlaylistPopup(
                    context,
                    downloadVideoList,
                    index,
                    this@PlayerControlView
                )
                if (index == downloadVideoList!!.lastIndex) {
                    btNext.imageTintList =
                        ColorStateList.valueOf(context.getColor(R.color.gray))
                } else {
                    btNext.imageTintList = null
                }
            }
        }
    }

    override fun updateStartImage() {
        (mStartButton as? ImageView)?.run {
            // States not listed, such as normal or error, leave the button image and visibility as
            // they were.
            when (mCurrentState) {
                CURRENT_STATE_PLAYING -> {
                    this.setImageResource(R.drawable.nic_ctrl_play)
                    this.visibility = View.VISIBLE
                }

                CURRENT_STATE_PLAYING_BUFFERING_START -> this.visibility = View.INVISIBLE
                CURRENT_STATE_PAUSE, CURRENT_STATE_AUTO_COMPLETE -> {
                    this.setImageResource(R.drawable.nic_ctrl_pause)
                    this.visibility = View.VISIBLE
                }

                CURRENT_STATE_PREPAREING -> this.visibility = View.INVISIBLE
            }
        }
    }

    override fun setStateAndUi(state: Int) {
        super.setStateAndUi(state)
        ResponseLogger.traceCallSite(12)
        // Loading animations appear while preparing or buffering and disappear on play or pause;
        // other states leave them unchanged.
        when (state) {
            CURRENT_STATE_PREPAREING, CURRENT_STATE_PLAYING_BUFFERING_START -> {
                loadingBottom.visibility = View.VISIBLE
                loadingCenter.visibility = View.VISIBLE
                playStateListener?.onBuffering()
            }

            CURRENT_STATE_PLAYING -> {
                playStateListener?.onPlaying()
                loadingBottom.visibility = View.GONE
                loadingCenter.visibility = View.GONE
            }

            CURRENT_STATE_PAUSE -> {
                playStateListener?.onPlayPause()
                loadingBottom.visibility = View.GONE
                loadingCenter.visibility = View.GONE
            }
        }
    }


    //region 私有方法

    private fun setPlaySpeed(speed: Float) {
        // mSpeed is stored even when unlisted, but the label and the player's speed change only
        // for a value in speedFloatList.
        mSpeed = speed
        val idx = speedFloatList.indexOf(mSpeed)
        if (idx != -1) {
            speedText.text = speedTextList[idx]
            setSpeedPlaying(mSpeed, true) //真实ui调用
        }
    }


    private fun showAllController() {
        setViewShowState(mBottomContainer, View.VISIBLE)
        setViewShowState(mTopContainer, View.VISIBLE)
        if (downloadVideoList.isNullOrEmpty()) {
            // Shown again on error so the user can reach the controls while the timer that would
            // hide them is cancelled.
            setViewShowState(ivCollect!!, View.VISIBLE)
            if (!onlineVideoList.isNullOrEmpty()) {
                setViewShowState(downloadContainer, View.VISIBLE)
            }
        }
    }

    /**
     * 按当前列表类型播放下一个
     */
    private fun onAutoCompletionNext() {
        // The first non-empty list wins in the order local, download, online, so the order matters
        // if more than one list is set.
        if (!localVideoList.isNullOrEmpty()) playLocalNext()
        else if (!downloadVideoList.isNullOrEmpty()) playDownloadNext()
        else if (!onlineVideoList.isNullOrEmpty()) playOnlineNext()
    }

    //endregion

    /**
     * 播放本地媒体下一个
     */
    private fun playLocalNext() {
        // Every next handler resets the speed to the default before advancing, so a changed speed
        // does not carry into the next item.
        setPlaySpeed(defSpeed!!)
        val next = localPlayIdx + 1
        // At the last item nothing happens and no list-update event is sent.
        if (next < localVideoList!!.size) {
            startPlayLocalMedia(next)
            // The "E_UPDATE_PLAY_LIST" tag is broadcast only after a successful advance, for
            // receivers that refresh the playlist display.
            sendTag("E_UPDATE_PLAY_LIST")
        }
    }

    /**
     * 播放下载媒体下一个
     */
    private fun playDownloadNext() {
        setPlaySpeed(defSpeed!!)
        val next = downloadPlayIdx + 1
        if (next < downloadVideoList!!.size) {
            startPlayDownloadMedia(next)
            sendTag("E_UPDATE_PLAY_LIST")
        }
    }

    /**
     * 播放在线媒体下一个
     */
    private fun playOnlineNext() {
        setPlaySpeed(defSpeed!!)
        val next = onlinePlayIdx + 1
        if (next < onlineVideoList!!.size) {
            startPlayOnlineMedia(next)
            sendTag("E_UPDATE_PLAY_LIST")
        }
    }
}

/**
 * The repository wraps the DAO returned by getRecordDao of the shared database.
 */
private fun createDownloadRepo(context: Context) =
    DownloadRepository(AppDatabase.getDatabase(context).getRecordDao())

private fun onCollectClick(
    player: PlayerControlView,
    context: Context?,
    view: View,
) {
    view.g {
        // The online list takes precedence: its current item is looked up by file id in the DAO,
        // otherwise the current local item is used directly; with neither, nothing changes.
        val video = if (null == player.onlineVideoList)
            player.localVideoList?.get(player.localPlayIdx)
        else player.onlineVideoList!![player.onlinePlayIdx].fileId.let { player.videoDao.findByFileId(it) }
        if (null == video) return@g
        video.collected = !(video.collected)
        // collectTime holds the time of bookmarking and is set to 0 when the bookmark is removed.
        video.apply { collectTime = if (video.collected) System.currentTimeMillis() else 0 }
        player.videoDao.updateMedia(video)
        // The icon and the message both follow the new value, so adding shows the marked icon with
        // the add-bookmark text.
        player.ivCollect?.setImageResource(if (video.collected) R.drawable.nic_marked else R.drawable.nic_mark)
        val tips =
            if (video.collected) context?.getString(R.string.t_tips_add_bookmark) else
                context?.getString(R.string.t_tips_remove_bookmark)
        com.facebook.appevents.o(6, tips)
    }
}

//init
private fun createUnlimitedDownTipsDialog(context: Context): BasePopupView? =
    (context as? Activity)?.run { DialogFactory.createSorryTipsPopup(this) }

private fun createMediaRepo(): MediaRepository2 =
    MediaRepository2(ShortsApplication.sharedCache.application)

private fun onDownloadClick(player: PlayerControlView, view: View) {
    view.g {
        // Without a subscription, downloads are allowed only while the stored counter is below 1,
        // so a first download goes through and later ones show the tips dialog.
        if (!UserPrefs.instance.isSubscribed() && AppPrefs.instance.limitDownloadCount2 >= 1) {
            player.unlimitedDownTipsDialog?.show()
        } else {
            val currentVideo = player.onlineVideoList?.getOrNull(player.onlinePlayIdx) ?: return@g
            val fileName =
                currentVideo.fileMeta.displayName ?: SystemClock.elapsedRealtime().toString()
            val fileExtension = currentVideo.fileMeta.extension ?: "mp4"
            val tx = DownloadTask(
                fileId = currentVideo.fileId,
                url = buildPlayUrl(currentVideo),
                fileName = fileName,
                thumbnail = currentVideo.fileMeta.thumbnailLink ?: "",
                localPath = player.downloadDir.toString() + "/" + downloadFileName(fileName, fileExtension)
            ).also {
                // The task is inserted, then read back by its file id, and only the stored copy is
                // enqueued.
                player.downloadRepo.insertTask(it)
            }
            player.downloadRepo.getTaskByKey(tx.fileId)?.also {
                DownloadManager.enqueue(it)
                // The counter increases for every enqueued download, including for subscribers.
                AppPrefs.instance.setLimitDownloadCount(AppPrefs.instance.limitDownloadCount2 + 1)
            }
        }
    }
}

private fun downloadFileName(fileName: String, extension: String): String {
    // Slashes and backslashes become underscores so the name stays one file inside the download
    // directory, e.g. "a/b" with "mp4" gives "a_b.mp4".
    val leaf = "$fileName.$extension".replace('/', '_').replace('\\', '_')
    // A name made only of "." or ".." would point to the current or parent directory, so its dots
    // become underscores.
    return if (leaf == "." || leaf == "..") leaf.replace('.', '_') else leaf
}

/**
 * Bookmarks and media records are read and written through the DAO returned by getFavoriteDao.
 */
private fun createVideoDao(context: Context) =
    AppDatabase.getDatabase(context).getFavoriteDao()

/**
 * Saved playback positions, looked up by URL in the start methods, come from the DAO returned by
 * getSearchDao.
 */
private fun createPlayDurationDao(context: Context) =
    AppDatabase.getDatabase(context).getSearchDao()
