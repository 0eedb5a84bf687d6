/*
 * Wraps a Tencent VOD player (TXVodPlayer) in a FrameLayout whose top, content and bottom areas
 * are filled by ViewBinding types that a subclass names as its three type arguments. Construction
 * inflates those bindings by reflection into a base layout, creates the player and registers this
 * view as its listener. Player events then arrive in onPlayEvent and drive updatePlayState, the
 * seek bar and the observer callbacks. A bit flag records whether INIT has been reached, and any
 * resume requested before that is deferred until then. Control widgets appear on tap and are
 * hidden again by a self-reposting delayed task.
 */
package com.ex.videosdk.ui.view.videoplayer

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.viewbinding.ViewBinding

import com.ex.videosdk.R
import com.ex.videosdk.databinding.EvsLayoutVideoBaseBinding
import com.ex.videosdk.ext.util.getLayoutInflater
import com.ex.videosdk.ext.view.gone
import com.ex.videosdk.ext.view.invisible
import com.ex.videosdk.ext.view.visible
import com.ex.videosdk.ext.view.visibleOrGone
import com.mango.bidding.VideoClickCallback
import com.mango.bidding.VideoPlayerObserver
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXPlayInfoParams
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView

import java.lang.reflect.ParameterizedType

open class VideoSDKBasePlayer<VBContent : ViewBinding, VBTop : ViewBinding, VBBottom : ViewBinding> : FrameLayout, ITXVodPlayListener {

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    /**
     * Bit set in mFlags once updatePlayState(INIT) has run; pause and resume only reach the player
     * while it is set.
     */
    private val FLAGS_INIT = 1
    /**
     * Bit meaning a resume was requested before INIT; the INIT branch clears it and performs that
     * resume.
     */
    private val FLAGS_INIT_DO_RESUME = 2
    var mFlags = 0

    /**
     * Once true, the next negative player event moves to PAUSE instead of asking the observer to
     * retry; nothing in this class sets it back to false.
     */
    var mIsReTry264 = false
    lateinit var vbRoot: EvsLayoutVideoBaseBinding
    lateinit var vbContent: VBContent
    lateinit var vbTop: VBTop
    lateinit var vbBottom: VBBottom
    lateinit var seekBarProgress: SeekBar


    lateinit var txCloudView: TXCloudVideoView
    lateinit var txVodPlayer: TXVodPlayer
    lateinit var playInfo: TXPlayInfoParams

    private var mDuration = 0L //总时长，单位秒

    var videoPlayerObserver: VideoPlayerObserver? = null

    var mAutoDismissAllWidget = true//自动消失
    var mDismissControlTime = 2500L //控件自动隐藏的延时，单位毫秒

    var mCurrentPlayState = PlayState.INIT
    var clickCallBack: VideoClickCallback? = null

    var lastClickTime = 0L

    private fun initPlayer(context: Context) {
        txVodPlayer = TXVodPlayer(context)
        // The player draws into the cloud view taken from the base layout, so init must assign
        // txCloudView before calling this.
        txVodPlayer.setPlayerView(txCloudView)

        val prevConfig = TXVodPlayConfig()
        //设置视频偏好分辨率
//        720 * 1280 = 921600
        prevConfig.setPreferredResolution(921600)
        txVodPlayer.setConfig(prevConfig)

        // 开启硬件加速
        txVodPlayer.setBitrateIndex(-1)
        txVodPlayer.enableHardwareDecode(true)
        // Registering this view routes every player event to onPlayEvent.
        txVodPlayer.setVodListener(this)
    }

    private fun logVideo(code: Int, message: String) {
        if (::playInfo.isInitialized) playInfo.fileId
    }


    /**
     * 初始化布局
     */
    open fun init(context: Context?) {

        // Reads the type arguments from the runtime class's direct superclass, so a subclass must
        // extend VideoSDKBasePlayer directly with concrete binding types. Instantiating this class
        // itself yields FrameLayout as the superclass, and the cast throws ClassCastException.
        val superClass = this@VideoSDKBasePlayer::class.java.genericSuperclass as ParameterizedType

        val vbContentClass = superClass.actualTypeArguments[0] as Class<VBContent>
        val vbTopClass = superClass.actualTypeArguments[1] as Class<VBTop>
        val vbBottomClass = superClass.actualTypeArguments[2] as Class<VBBottom>

        // Each binding class must declare a static inflate(LayoutInflater), which is why invoke is
        // called with a null receiver below.
        val vbContentMethod = vbContentClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
        val vbTopMethod = vbTopClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
        val vbBottomMethod = vbBottomClass.getDeclaredMethod("inflate", LayoutInflater::class.java)

        vbContent = vbContentMethod(null, context?.getLayoutInflater()) as VBContent
        vbTop = vbTopMethod(null, context?.getLayoutInflater()) as VBTop
        vbBottom = vbBottomMethod(null, context?.getLayoutInflater()) as VBBottom

        // Attaches the base layout straight to this view; the three sub-bindings are then added to
        // its placeholder containers. Because init runs from the constructors, an override
        // executes before the subclass's own property initializers.
        vbRoot = EvsLayoutVideoBaseBinding.inflate(context!!.getLayoutInflater(), this, true)

        vbRoot.layoutVideoBaseTop.addView(vbTop.root)

        vbRoot.layoutVideoBaseContent.addView(vbContent.root)

        vbRoot.layoutVideoBaseBottom.addView(vbBottom.root)

        txCloudView = vbRoot.txCloudView
        //播放器
        this@VideoSDKBasePlayer.initPlayer(context)

        vbRoot.ivPause.setOnClickListener {
            if (txVodPlayer.isPlaying) {
                pause()
                videoPlayerObserver?.onPauseClick()
            } else {
                resume()
                videoPlayerObserver?.onPlayClick()
            }
        }
        vbRoot.root.setOnClickListener {
            // A tap starts playback from PAUSE, INIT or END and pauses in PLAYING or LOADING;
            // either way the controls are shown and the hide timer restarts.
            if (mCurrentPlayState == PlayState.PAUSE || mCurrentPlayState == PlayState.INIT || mCurrentPlayState == PlayState.END) {
                resume()
            } else {
                pause()
            }
            showAllWidget()
            startDismissControlViewTimer()
        }
        vbBottom.root

        seekBarProgress = findViewById(R.id.bottomProgress)
        seekBarProgress.progress = -1
        // The bar stays hidden until updatePlayState(PLAYING) makes it visible.
        seekBarProgress.invisible()
        seekBarProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Maps the bar position to seconds for the label: with max 100, progress 25 and
                // mDuration 200, start is 50 and the text reads 00:50 / 03:20.
                val rate = progress.toFloat() / seekBar.max
                val start = rate * mDuration
                vbRoot.tvProgressTime.text = formattedTime(start.toLong()) + " / " + formattedTime(mDuration)
                seekBar.progress = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                vbRoot.tvProgressTime.visible()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                vbRoot.tvProgressTime.gone()
                val start = seekBar.progress
                val max = seekBar.max
                // Positions outside 0..max are ignored, so no seek is issued for them.
                if (start < 0 || start > max) {
                    return
                }
                // Seeks proportionally: progress 30 of max 120 with mDuration 240 gives seekTime
                // 60.
                val seekTime = mDuration * (start.toFloat() / max)
                txVodPlayer.seek(seekTime)
                if (mCurrentPlayState === PlayState.PAUSE) {
                    resume()
                }
            }
        })
    }

    fun getCurrentTime(): Float {
        return txVodPlayer.currentPlaybackTime
    }

    fun isPlaying(): Boolean {
        return txVodPlayer.isPlaying
    }


    private var mProgress = 0L //播放进度 ， 单位秒

    var mPostDismiss = false
    /**
     * While auto-dismiss is on and the state is neither INIT nor END, hides the controls and
     * reposts itself every mDismissControlTime milliseconds until cancelDismissControlViewTimer
     * clears mPostDismiss. In INIT or END it does nothing and is not reposted.
     */
    var dismissControlTask : Runnable = object : Runnable {
        override fun run() {
            if (mAutoDismissAllWidget && mCurrentPlayState !== PlayState.INIT && mCurrentPlayState !== PlayState.END) {
                hideAllWidget()
                if (mPostDismiss) {
                    postDelayed(this, mDismissControlTime)
                }
            }
        }
    }

    fun reset() {
        // The listener is detached before stopping; resume() reattaches it before restarting
        // playback.
        txVodPlayer.setVodListener(null)
        txVodPlayer.stopPlay(false)
        videoPlayerObserver?.onPlayInit()
        updatePlayState(PlayState.INIT)

    }

    fun stop() {
        txVodPlayer.stopPlay(false)
        txCloudView.onDestroy()
    }

    open fun showAllWidget() {
        vbRoot.ivPause.visible()

        vbContent.root.visible()
        vbBottom.root.visible()

    }

    open fun hideAllWidget() {
        // The play/pause button stays visible whenever the player is not playing.
        vbRoot.ivPause.visibleOrGone(!txVodPlayer.isPlaying)

        vbContent.root.gone()
        vbBottom.root.gone()
    }

    fun hideRegistrationNumber() {
        // The text view is looked up by id, so these calls do nothing when no inflated layout
        // contains it.
        findViewById<TextView?>(R.id.tvWxRegistrationNumber)?.apply {
            gone()
        }
    }

    fun showRegistrationNumber() {
        findViewById<TextView?>(R.id.tvWxRegistrationNumber)?.apply {
            visible()
        }
    }

    fun startDismissControlViewTimer() {
        // Cancelling first removes any pending post, so only one hide task is queued at a time.
        cancelDismissControlViewTimer()
        mPostDismiss = true
        postDelayed(dismissControlTask, mDismissControlTime)
    }

    fun cancelDismissControlViewTimer() {
        mPostDismiss = false
        removeCallbacks(dismissControlTask)
    }


    enum class PlayState {
        INIT, PLAYING, PAUSE, LOADING, END
    }


    /**
     * mCurrentPlayState is assigned only after the branch runs, so a resume() triggered inside the
     * INIT branch still sees the previous state.
     */
    open fun updatePlayState(playState: PlayState) {

        when (playState) {
            PlayState.INIT -> {
                mFlags = mFlags or FLAGS_INIT
                if (mFlags and FLAGS_INIT_DO_RESUME == FLAGS_INIT_DO_RESUME) {
                    mFlags = mFlags and (FLAGS_INIT_DO_RESUME.inv())
                    resume()
                }
                cancelDismissControlViewTimer()

                vbRoot.ivPause.setImageResource(R.mipmap.superplayer_ic_vod_play_normal)

            }
            PlayState.LOADING -> {
                startDismissControlViewTimer()
                vbRoot.ivPause.setImageResource(R.mipmap.superplayer_ic_vod_pause_normal)
            }
            PlayState.PAUSE -> {
                cancelDismissControlViewTimer()
                vbRoot.ivPause.setImageResource(R.mipmap.superplayer_ic_vod_play_normal)

            }
            PlayState.PLAYING -> {
                seekBarProgress.visible()
                startDismissControlViewTimer()
                vbRoot.ivPause.setImageResource(R.mipmap.superplayer_ic_vod_pause_normal)

            }
            PlayState.END -> {
                cancelDismissControlViewTimer()
                vbRoot.ivPause.setImageResource(R.mipmap.superplayer_ic_vod_play_normal)

            }
        }
        mCurrentPlayState = playState
    }


    /**
     * Consuming every touch here stops events that reach this view from passing to its parent.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }

    fun pause() {
        // Before INIT the player is not touched; the call only cancels any deferred resume.
        if (mFlags and FLAGS_INIT == FLAGS_INIT) {
            txVodPlayer.pause()
            videoPlayerObserver?.onPlayPause()
            updatePlayState(PlayState.PAUSE)
        } else {
            mFlags = mFlags and FLAGS_INIT_DO_RESUME.inv()
        }
    }

    fun resume() {
        if (mFlags and FLAGS_INIT != FLAGS_INIT) {
            // 尚未初始化完成，记下待恢复的标记
            mFlags = mFlags or FLAGS_INIT_DO_RESUME
            return
        }
        // Restarting after END reads playInfo, so it needs an earlier playWithFileId; after
        // playWithUrl alone the lateinit read throws. reset() leaves the state at INIT before
        // playback starts again.
        if (mCurrentPlayState == PlayState.END) {
            // 播放结束后从头重新播放
            reset()
            txVodPlayer.setStartTime(0f)
            txVodPlayer.setVodListener(this)
            playWithFileId(playInfo)
            updateVideoProgress(0, 0, 0)
            return
        }
        if (!txVodPlayer.isPlaying) {
            txVodPlayer.resume()
        }
    }

    fun seekTo(time: Int) {
        txVodPlayer.seek(time)
    }

    /**
     * Returns this so the play and setup calls can be chained.
     */
    fun playWithUrl(url: String): VideoSDKBasePlayer<VBContent, VBTop, VBBottom> {
        txVodPlayer.startVodPlay(url)
        updateVideoProgress(0, 0, 0)

        return this@VideoSDKBasePlayer
    }

    fun playWithFileId(playInfo: TXPlayInfoParams): VideoSDKBasePlayer<VBContent, VBTop, VBBottom> {
        this.playInfo = playInfo
        txVodPlayer.startVodPlay(playInfo)
        updateVideoProgress(0, 0, 0)
        playInfo.toString()
        return this@VideoSDKBasePlayer
    }

    fun setAutoPlayer(autoPlay: Boolean): VideoSDKBasePlayer<VBContent, VBTop, VBBottom> {
        txVodPlayer.setAutoPlay(autoPlay)
        return this@VideoSDKBasePlayer
    }

    fun setVideoPlayerCallBack(videoPlayerObserver: VideoPlayerObserver): VideoSDKBasePlayer<VBContent, VBTop, VBBottom> {
        this.videoPlayerObserver = videoPlayerObserver
        return this@VideoSDKBasePlayer
    }

    fun formattedTime(second: Long): String {
        // Splits whole seconds into parts: 3725 gives "01:02:05", while 65 drops the hour and
        // gives "01:05".
        val h = second / 60 / 60
        val m = second / 60 % 60
        val s = second % 60
        return if (h == 0L) {
            "${asTwoDigit(m)}:${asTwoDigit(s)}"
        } else asTwoDigit(h) + ":" + asTwoDigit(m) + ":" + asTwoDigit(s)
    }

    fun asTwoDigit(digit: Long): String {
        // Pads single digits: 7 becomes "07" and 12 stays "12".
        return if (digit < 10) "0$digit" else "" + digit
    }

    fun updateVideoProgress(current: Long, duration: Long, playable: Long) {
        var current = current
        var duration = duration
        if (current < 0) {
            current = 0
        }
        mProgress = current
        if (duration < 0) {
            duration = 0
        }
        mDuration = duration

        // With duration 0, pos stays 1.0 and the bar is set to its max. With current 30, duration
        // 120 and max 1000, pos is 0.25, giving progress 250.
        var pos = 1.0f
        if (duration > 0) {
            pos = current / duration.toFloat()
        }
        if (0.0 <= pos && pos <= 1.0) {
            seekBarProgress.setProgress(Math.round(pos * seekBarProgress.max))
        }
        var pos2 = 1.0f
        // Buffered share of the bar: playable 60 of mDuration 120 sets secondary progress to half
        // the max. If playable is positive while mDuration is 0, the float division gives
        // infinity, which fails the range check and leaves the bar unchanged.
        if (playable > 0) {
            pos2 = playable / mDuration.toFloat()
        }
        if (playable == 0L) {
            pos2 = 0f
        }
        if (0.0 <= pos2 && pos2 <= 1.0) {
            seekBarProgress.setSecondaryProgress(Math.round(pos2 * seekBarProgress.max))
        }
    }

    override fun onPlayEvent(player: TXVodPlayer, event: Int, param: Bundle) {
        when (event) {
            -2304 -> {
                if (::playInfo.isInitialized) playInfo.fileId
            }
            2010 -> {
                val duration = param.getInt("EVT_PLAY_DURATION").toLong()
                // Uses the reported duration directly as the seek bar's max.
                seekBarProgress.max = duration.toInt()
            }
            2013 -> {
                startDismissControlViewTimer()
                // Reaching INIT here sets the init flag, which releases any resume deferred by an
                // earlier call.
                updatePlayState(PlayState.INIT)
                videoPlayerObserver?.onPlayPrepare()
            }
            2003 -> {
                updatePlayState(PlayState.PLAYING)
            }
            2004 -> {
                videoPlayerObserver?.onPlayBegin(param.getString("EVT_PLAY_NAME"))
                updatePlayState(PlayState.PLAYING)
            }
            2005 -> {
                // Millisecond values are reduced to whole seconds by integer division, so 12345
                // becomes 12. The bar is updated only for a nonzero duration, but the observer is
                // notified in every case.
                val progress = param.getInt("EVT_PLAY_PROGRESS_MS")
                val duration = param.getInt("EVT_PLAY_DURATION_MS")
                val playable = param.getInt("EVT_PLAYABLE_DURATION_MS")
                if (duration != 0)
                    updateVideoProgress((progress / 1000).toLong(), (duration / 1000).toLong(), (playable / 1000).toLong())
                videoPlayerObserver?.onPlayProgress((progress / 1000).toLong(), (duration / 1000).toLong(), (playable / 1000).toLong())
            }
            2006 -> {
                videoPlayerObserver?.onPlayEvtEnd()
                updatePlayState(PlayState.END)
            }
            2007 -> {
                videoPlayerObserver?.onPlayLoading()
                updatePlayState(PlayState.LOADING)
            }
        }

        // Negative events, including those matched above, stop playback. The first failure marks a
        // retry and calls onReTry, and a later failure settles into PAUSE.
        if (event < 0) {
            txVodPlayer.stopPlay(true)
            if (mIsReTry264) {
                updatePlayState(PlayState.PAUSE)
                logVideo(40002, param.getString("EVT_MSG") ?: "")
            } else {
                logVideo(40001, param.getString("EVT_MSG") ?: "")
                mIsReTry264 = true
                videoPlayerObserver?.onReTry() //再试一次
            }
        }
    }

    override fun onNetStatus(player: TXVodPlayer?, param: Bundle?) {
    }

    companion object {
        const val TAG = "VideoPlayer"
    }
}
