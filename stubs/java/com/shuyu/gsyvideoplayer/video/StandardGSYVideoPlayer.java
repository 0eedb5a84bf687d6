// Stand-in for GSYVideoPlayer (not served): StandardGSYVideoPlayer, a video view with a top bar (back,
// title), a centre start button, a bottom bar (time, progress, duration, fullscreen) and a surface.
// The subclass's layout (getLayoutId) is inflated first; a bar or button whose id (layout_top,
// layout_bottom, start, title, back, fullscreen, progress, current, total, surface_container) is not in
// it is built here. Playback goes through PlayerFactory's player manager: setUp takes the url,
// startPlayLogic prepares it, and prepared, buffering, progress, completion and errors move the state
// (CURRENT_STATE_*) through setStateAndUi. Tapping the surface shows or hides the bars, which hide again
// mDismissControlTime ms after the last tap while playing.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.Debuger;

import java.util.Locale;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * One object holds the playback state. setStateAndUi stores each new state, reposts the 500 ms
 * progress tick only while playing or buffering, and redraws the start icon. Player callbacks act
 * only while their player is still the current one.
 */
public class StandardGSYVideoPlayer extends FrameLayout implements View.OnClickListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 4;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 5;
    public static final int CURRENT_STATE_ERROR = 6;

    private static final int PROGRESS_MAX = 1000;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    /** The url being played; mOriginUrl is the one given to setUp. */
    protected String mUrl = "";
    protected String mOriginUrl = "";
    protected String mTitle = "";
    protected float mSpeed = 1f;
    protected long mSeekOnStart = -1;
    /** Whether touch gestures on the surface act on playback; the stand-in has no such gestures. */
    protected boolean mIsTouchWiget = true;
    /** Whether to warn before playing over mobile data; the stand-in never warns. */
    protected boolean mNeedShowWifiTip = true;
    protected int mDismissControlTime = 2500;
    protected int mEnlargeImageRes;
    protected int mShrinkImageRes;

    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected View mStartButton;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected ViewGroup mTextureViewContainer;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissControl = () -> {
        if (mCurrentState == CURRENT_STATE_PLAYING) hideAllWidget();
    };
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
                handler.postDelayed(this, 500);
            }
        }
    };

    private VideoAllCallBack videoAllCallBack;
    private IPlayerManager playerManager;
    private IMediaPlayer mediaPlayer;
    private TextureView textureView;
    private Surface surface;
    private boolean seeking;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        GSYVideoManager.register(this);
    }

    /**
     * Returns 0 in this stub, so nothing is inflated unless a subclass overrides it, and every bar
     * is built in code; the library's class returns its own standard layout instead.
     */
    public int getLayoutId() {
        return 0;
    }

    protected void init(Context context) {
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        int match = ViewGroup.LayoutParams.MATCH_PARENT;

        mTextureViewContainer = lookup("surface_container", ViewGroup.class);
        if (mTextureViewContainer == null) {
            mTextureViewContainer = new FrameLayout(context);
            addView(mTextureViewContainer, 0, new LayoutParams(match, match));
        }
        mTextureViewContainer.setOnClickListener(this);

        mStartButton = lookup("start", View.class);
        if (mStartButton == null) {
            ImageView start = new ImageView(context);
            addView(start, new LayoutParams(dp(56), dp(56), Gravity.CENTER));
            mStartButton = start;
        }
        mStartButton.setOnClickListener(this);

        mTopContainer = lookup("layout_top", ViewGroup.class);
        if (mTopContainer == null) {
            LinearLayout top = new LinearLayout(context);
            top.setGravity(Gravity.CENTER_VERTICAL);
            addView(top, new LayoutParams(match, wrap, Gravity.TOP));
            mTopContainer = top;
        }
        mBackButton = lookup("back", ImageView.class);
        if (mBackButton == null) {
            mBackButton = new ImageView(context);
            mBackButton.setImageResource(android.R.drawable.ic_media_previous);
            mTopContainer.addView(mBackButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        }
        mTitleTextView = lookup("title", TextView.class);
        if (mTitleTextView == null) {
            mTitleTextView = new TextView(context);
            mTitleTextView.setTextColor(Color.WHITE);
            mTitleTextView.setSingleLine(true);
            mTopContainer.addView(mTitleTextView, new LinearLayout.LayoutParams(0, wrap, 1f));
        }

        mBottomContainer = lookup("layout_bottom", ViewGroup.class);
        if (mBottomContainer == null) {
            LinearLayout bottom = new LinearLayout(context);
            bottom.setGravity(Gravity.CENTER_VERTICAL);
            addView(bottom, new LayoutParams(match, wrap, Gravity.BOTTOM));
            mBottomContainer = bottom;
        }
        mCurrentTimeTextView = lookup("current", TextView.class);
        if (mCurrentTimeTextView == null) {
            mCurrentTimeTextView = timeText(context);
            mBottomContainer.addView(mCurrentTimeTextView, new LinearLayout.LayoutParams(wrap, wrap));
        }
        mProgressBar = lookup("progress", SeekBar.class);
        if (mProgressBar == null) {
            mProgressBar = new SeekBar(context);
            mBottomContainer.addView(mProgressBar, new LinearLayout.LayoutParams(0, wrap, 1f));
        }
        mProgressBar.setMax(PROGRESS_MAX);
        mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
                cancelDismissControlViewTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;
                if (mediaPlayer != null && isInPlaybackState()) {
                    mediaPlayer.seekTo(mediaPlayer.getDuration() * seekBar.getProgress() / PROGRESS_MAX);
                }
                startDismissControlViewTimer();
            }
        });
        mTotalTimeTextView = lookup("total", TextView.class);
        if (mTotalTimeTextView == null) {
            mTotalTimeTextView = timeText(context);
            mBottomContainer.addView(mTotalTimeTextView, new LinearLayout.LayoutParams(wrap, wrap));
        }
        mFullscreenButton = lookup("fullscreen", ImageView.class);
        if (mFullscreenButton == null) {
            mFullscreenButton = new ImageView(context);
            mBottomContainer.addView(mFullscreenButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        }
        updateStartImage();
    }

    private <T extends View> T lookup(String idName, Class<T> type) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        if (id == 0) return null;
        View v = findViewById(id);
        return type.isInstance(v) ? type.cast(v) : null;
    }

    private TextView timeText(Context context) {
        TextView t = new TextView(context);
        t.setTextColor(Color.WHITE);
        t.setText(formatTime(0));
        return t;
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    private static String formatTime(long ms) {
        long s = Math.max(0, ms) / 1000;
        long h = s / 3600;
        return h > 0
                ? String.format(Locale.US, "%d:%02d:%02d", h, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    // ---- public api ----

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.videoAllCallBack = callBack;
    }

    /**
     * cacheWithPlay is ignored in this stub and the url goes to the player as given, unlike the
     * library, which can cache the video while playing it.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        releasePlayer();
        mOriginUrl = url == null ? "" : url;
        mUrl = mOriginUrl;
        mTitle = title == null ? "" : title;
        mTitleTextView.setText(mTitle);
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void startPlayLogic() {
        prepareVideo();
    }

    public void setSpeedPlaying(float speed, boolean soundTouch) {
        mSpeed = speed;
        if (mediaPlayer != null && isInPlaybackState()) mediaPlayer.setSpeed(speed);
    }

    public long getCurrentPositionWhenPlaying() {
        return mediaPlayer != null && isInPlaybackState() ? mediaPlayer.getCurrentPosition() : 0L;
    }

    public void onVideoPause() {
        if (mediaPlayer != null && (mCurrentState == CURRENT_STATE_PLAYING
                || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START)) {
            mediaPlayer.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mediaPlayer != null && mCurrentState == CURRENT_STATE_PAUSE) {
            mediaPlayer.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    // ---- playback ----

    private boolean isInPlaybackState() {
        return mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE
                || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START
                || mCurrentState == CURRENT_STATE_AUTO_COMPLETE;
    }

    protected void prepareVideo() {
        releasePlayer();
        if (videoAllCallBack != null) videoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        playerManager = PlayerFactory.getPlayManager();
        Message message = Message.obtain();
        message.obj = mUrl;
        playerManager.initVideoPlayer(getContext(), message, null, null);
        final IMediaPlayer mp = playerManager.getMediaPlayer();
        mediaPlayer = mp;
        mp.setScreenOnWhilePlaying(true);
        mp.setOnPreparedListener(p -> {
            if (p == mediaPlayer) handlePrepared();
        });
        mp.setOnCompletionListener(p -> {
            if (p == mediaPlayer) handleCompletion();
        });
        mp.setOnErrorListener((p, what, extra) -> {
            if (p == mediaPlayer) {
                Debuger.printfError("play error " + what + "," + extra + " for " + mUrl);
                onError(what, extra);
            }
            return true;
        });
        mp.setOnInfoListener((p, what, extra) -> {
            if (p != mediaPlayer) return false;
            if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START && mCurrentState == CURRENT_STATE_PLAYING) {
                setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
            } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END
                    && mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
                setStateAndUi(CURRENT_STATE_PLAYING);
            }
            return true;
        });
        attachSurface();
        mp.prepareAsync();
    }

    private void attachSurface() {
        if (textureView == null) {
            textureView = new TextureView(getContext());
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
                    surface = new Surface(st);
                    if (mediaPlayer != null) mediaPlayer.setSurface(surface);
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
                    if (mediaPlayer != null) mediaPlayer.setSurface(null);
                    if (surface != null) surface.release();
                    surface = null;
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture st) {
                }
            });
            mTextureViewContainer.addView(textureView, 0, new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
        if (surface != null) mediaPlayer.setSurface(surface);
    }

    private void handlePrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        mediaPlayer.start();
        if (mSpeed != 1f) mediaPlayer.setSpeed(mSpeed);
        if (mSeekOnStart > 0) {
            mediaPlayer.seekTo(mSeekOnStart);
            mSeekOnStart = 0;
        }
        mTotalTimeTextView.setText(formatTime(mediaPlayer.getDuration()));
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (videoAllCallBack != null) videoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        startDismissControlViewTimer();
    }

    private void handleCompletion() {
        updateProgress();
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        onAutoCompletion();
    }

    private void updateProgress() {
        if (mediaPlayer == null || !isInPlaybackState()) return;
        long position = mediaPlayer.getCurrentPosition();
        long duration = mediaPlayer.getDuration();
        mCurrentTimeTextView.setText(formatTime(position));
        if (duration > 0) {
            mTotalTimeTextView.setText(formatTime(duration));
            if (!seeking) mProgressBar.setProgress((int) (position * PROGRESS_MAX / duration));
        }
    }

    /** Releases this view's player (GSYVideoManager.releaseAllVideos) and shows the normal state. */
    public void releaseVideo() {
        releasePlayer();
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    private void releasePlayer() {
        handler.removeCallbacks(progressTick);
        if (playerManager != null) {
            playerManager.release();
        }
        playerManager = null;
        mediaPlayer = null;
    }

    /** Called when playback reached the end. */
    public void onAutoCompletion() {
        cancelDismissControlViewTimer();
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
    }

    /** Called when the player reports an error; the player is released. */
    public void onError(int what, int extra) {
        releasePlayer();
        setStateAndUi(CURRENT_STATE_ERROR);
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        handler.removeCallbacks(progressTick);
        switch (state) {
            case CURRENT_STATE_PLAYING:
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                handler.post(progressTick);
                break;
            case CURRENT_STATE_PAUSE:
                cancelDismissControlViewTimer();
                setViewShowState(mStartButton, VISIBLE);
                break;
            case CURRENT_STATE_NORMAL:
                mProgressBar.setProgress(0);
                mCurrentTimeTextView.setText(formatTime(0));
                break;
            default:
                break;
        }
        updateStartImage();
    }

    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    // ---- controls ----

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            clickStartIcon();
        } else if (v == mTextureViewContainer) {
            onClickUiToggle(null);
        }
    }

    private void clickStartIcon() {
        switch (mCurrentState) {
            case CURRENT_STATE_NORMAL:
            case CURRENT_STATE_ERROR:
                if (!mUrl.isEmpty()) startPlayLogic();
                break;
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(0);
                    mediaPlayer.start();
                    setStateAndUi(CURRENT_STATE_PLAYING);
                } else {
                    startPlayLogic();
                }
                break;
            default:
                break;
        }
    }

    /** A tap on the surface: hide the bars when they show, otherwise show them for a while. */
    protected void onClickUiToggle(MotionEvent e) {
        if (mBottomContainer.getVisibility() == VISIBLE) {
            hideAllWidget();
        } else {
            setViewShowState(mTopContainer, VISIBLE);
            setViewShowState(mBottomContainer, VISIBLE);
            setViewShowState(mStartButton, VISIBLE);
            startDismissControlViewTimer();
        }
    }

    protected void hideAllWidget() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    protected void startDismissControlViewTimer() {
        cancelDismissControlViewTimer();
        handler.postDelayed(dismissControl, mDismissControlTime);
    }

    protected void cancelDismissControlViewTimer() {
        handler.removeCallbacks(dismissControl);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mEnlargeImageRes != 0) mFullscreenButton.setImageResource(mEnlargeImageRes);
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelDismissControlViewTimer();
        releasePlayer();
        super.onDetachedFromWindow();
    }
}
