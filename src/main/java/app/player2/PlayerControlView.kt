/*
 * Overlays the video with a thumbnail, a buffering animation and a pause icon, and switches their
 * visibility as the player reports play states. As an IControlComponent it receives a
 * ControlWrapper in attach, after which a tap on the view toggles play. onPlayStateChanged shows
 * or hides the three child views and passes idle, preparing, prepared, playing, paused and error
 * on to an optional PlayerStateListener. When playback starts, a delayed runnable hides the
 * thumbnail, and returning to idle cancels that pending hide. The remaining component callbacks
 * are empty.
 */
package app.player2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import app.log.ResponseLogger
import com.airbnb.lottie.LottieAnimationView
import com.norletor.video.shorts.R
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView

class PlayerControlView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), IControlComponent {

    val thumbView: ImageView
    private val bufferingView: LottieAnimationView
    private val pauseView: ImageView

    /**
     * Assigned only in attach, which is also where the click listener that reads it is installed.
     */
    private lateinit var controlWrapper: ControlWrapper
    private var playStateListener: PlayerStateListener? = null
    /**
     * Posted 200 ms after STATE_PLAYING and removed on STATE_IDLE; the thumbnail is not shown
     * again until the next idle.
     */
    private val hideThumbRunnable = Runnable { thumbView.visibility = View.GONE }

    init {
        inflate(context, R.layout.layout_player_control, this)
        thumbView = findViewById(R.id.thumb)
        bufferingView = findViewById(R.id.buffering)
        pauseView = findViewById(R.id.pause)
    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
        setOnClickListener {
            this.controlWrapper.togglePlay()
        }
    }

    override fun getView(): View {
        return this
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {

    }

    override fun onPlayStateChanged(playState: Int) {
        @Suppress("NAME_SHADOWING") val thumbView = thumbView
        @Suppress("NAME_SHADOWING") val pauseView = pauseView
        @Suppress("NAME_SHADOWING") val bufferingImageView = bufferingView
        when (playState) {
            VideoView.STATE_IDLE -> {
                //空闲状态
                ResponseLogger.logState(12)
                // Drops a hide still pending from an earlier STATE_PLAYING; without this, the
                // runnable could hide the thumbnail right after it is shown here.
                thumbView.removeCallbacks(hideThumbRunnable)
                thumbView.visibility = View.VISIBLE
                pauseView.visibility = View.GONE
                bufferingImageView.visibility = View.GONE
                playStateListener?.onIdle()
            }
            VideoView.STATE_PREPARING -> {
                //正在准备播放
                ResponseLogger.logState(12)
                // The buffering animation stays until STATE_PLAYING, STATE_BUFFERED or STATE_IDLE
                // hides it.
                bufferingImageView.visibility = View.VISIBLE
                playStateListener?.onPreparing()
            }
            VideoView.STATE_PREPARED -> {
                //准备完成
                ResponseLogger.logState(12)
                playStateListener?.onPrepared()
            }
            VideoView.STATE_PLAYING -> {
                //正在播放
                ResponseLogger.logState(12)
                playStateListener?.onPlaying()
                // For example, playing reported at time t hides the thumbnail at t + 200 ms,
                // unless STATE_IDLE arrives first.
                thumbView.postDelayed(hideThumbRunnable, 200)
                bufferingImageView.visibility = View.GONE
                pauseView.visibility = View.GONE
            }
            VideoView.STATE_PAUSED -> {
                //暂停播放
                ResponseLogger.logState(12)
                playStateListener?.onPlayPause()
                // The pause icon stays until STATE_PLAYING or STATE_IDLE hides it; buffering
                // states leave it alone.
                pauseView.visibility = View.VISIBLE
            }
            VideoView.STATE_BUFFERING -> {
                //正在缓冲
                ResponseLogger.logState(12)
                bufferingImageView.visibility = View.VISIBLE
            }
            VideoView.STATE_BUFFERED -> {
                //缓冲完成
                ResponseLogger.logState(12)
                bufferingImageView.visibility = View.GONE
            }
            // Completion changes no views, so the last frame's overlays stay as they were.
            VideoView.STATE_PLAYBACK_COMPLETED -> {
                //播放完成
                ResponseLogger.logState(12)
            }
            VideoView.STATE_ERROR -> {
                //播放错误
                ResponseLogger.logState(12)
                playStateListener?.onError()
            }
        }
    }


    override fun onPlayerStateChanged(playerState: Int) {

    }

    override fun setProgress(duration: Int, position: Int) {

    }

    override fun onLockStateChanged(isLocked: Boolean) {

    }

    /**
     * Only one listener is kept; a second call replaces the first.
     */
    fun setOnPlayStateListener(listener: PlayerStateListener) {
        playStateListener = listener
    }

}
