// Stand-in for the Tencent video player SDK (not served): TXVodPlayer on android.media.MediaPlayer.
// startVodPlay(url) plays the url; startVodPlay(params) plays a file id only when it is itself a url
// (there is no Tencent VOD service to resolve file ids here) and otherwise reports error -2301. Events
// go to the ITXVodPlayListener on the main looper; progress (2005) every 500 ms while playing;
// setRate sets the playback speed.
package com.tencent.rtmp;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_RCV_FIRST_I_FRAME = 2003;
    public static final int PLAY_EVT_PLAY_PROGRESS = 2005;
    public static final int PLAY_EVT_PLAY_END = 2006;
    public static final int PLAY_EVT_PLAY_LOADING = 2007;
    public static final int PLAY_EVT_VOD_PLAY_PREPARED = 2013;
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (player != null && playing) {
                Bundle b = new Bundle();
                b.putInt("EVT_PLAY_PROGRESS_MS", player.getCurrentPosition());
                b.putInt("EVT_PLAY_DURATION_MS", durationMs);
                b.putInt("EVT_PLAYABLE_DURATION_MS", durationMs * bufferedPercent / 100);
                event(PLAY_EVT_PLAY_PROGRESS, b);
                handler.postDelayed(this, 500);
            }
        }
    };

    private ITXVodPlayListener listener;
    private TXCloudVideoView playerView;
    private TXVodPlayConfig config;
    private MediaPlayer player;
    private Surface surface;
    private boolean autoPlay = true;
    private boolean prepared;
    private boolean playing;
    private float startTimeSec;
    private int durationMs;
    private int bufferedPercent;
    private int bitrateIndex = -1;
    private boolean hardwareDecode;
    private float rate = 1f;

    public TXVodPlayer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        if (playerView != null) playerView.setSurfaceCallback(null);
        playerView = view;
        if (view != null) {
            view.setSurfaceCallback(s -> {
                surface = s;
                if (player != null) player.setSurface(s);
            });
        }
    }

    /**
     * The config is only stored in this stub and never read, so settings such as the preferred
     * resolution have no effect, whereas the SDK applies them to playback.
     */
    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    /**
     * The index is kept here but never used, whereas the SDK switches to the stream of that
     * bitrate.
     */
    public void setBitrateIndex(int index) {
        this.bitrateIndex = index;
    }

    /**
     * The flag is never read here and the call always returns true, whereas the SDK changes the
     * decoder it plays with.
     */
    public boolean enableHardwareDecode(boolean enable) {
        this.hardwareDecode = enable;
        return true;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setStartTime(float seconds) {
        this.startTimeSec = seconds;
    }

    public int startVodPlay(TXPlayInfoParams params) {
        String fileId = params == null ? null : params.getFileId();
        if (fileId != null && Uri.parse(fileId).getScheme() != null) {
            return startVodPlay(fileId);
        }
        stopPlay(false);
        Bundle b = new Bundle();
        b.putString("EVT_MSG", "file id " + fileId + " cannot be resolved without the VOD service");
        handler.post(() -> event(PLAY_ERR_NET_DISCONNECT, b));
        return -1;
    }

    public int startVodPlay(String url) {
        stopPlay(false);
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        try {
            mp.setDataSource(context, Uri.parse(url));
        } catch (Exception e) {
            player = null;
            mp.release();
            Bundle b = new Bundle();
            b.putString("EVT_MSG", "cannot open " + url + ": " + e.getMessage());
            handler.post(() -> event(PLAY_ERR_NET_DISCONNECT, b));
            return -1;
        }
        if (surface != null) mp.setSurface(surface);
        mp.setOnPreparedListener(p -> {
            if (p != player) return;
            prepared = true;
            durationMs = Math.max(0, p.getDuration());
            if (startTimeSec > 0) p.seekTo((int) (startTimeSec * 1000));
            event(PLAY_EVT_VOD_PLAY_PREPARED, new Bundle());
            if (rate != 1f) applyRate();
            if (autoPlay) resume();
        });
        mp.setOnInfoListener((p, what, extra) -> {
            if (p != player) return false;
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) event(PLAY_EVT_RCV_FIRST_I_FRAME, new Bundle());
            else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) event(PLAY_EVT_PLAY_LOADING, new Bundle());
            return true;
        });
        mp.setOnBufferingUpdateListener((p, percent) -> bufferedPercent = percent);
        mp.setOnCompletionListener(p -> {
            if (p != player) return;
            playing = false;
            handler.removeCallbacks(progressTick);
            event(PLAY_EVT_PLAY_END, new Bundle());
        });
        mp.setOnErrorListener((p, what, extra) -> {
            if (p != player) return true;
            stopPlay(false);
            Bundle b = new Bundle();
            b.putString("EVT_MSG", "playback error " + what + "/" + extra);
            event(PLAY_ERR_NET_DISCONNECT, b);
            return true;
        });
        event(PLAY_EVT_PLAY_LOADING, new Bundle());
        try {
            mp.prepareAsync();
        } catch (IllegalStateException e) {
            stopPlay(false);
            Bundle b = new Bundle();
            b.putString("EVT_MSG", "cannot prepare " + url);
            handler.post(() -> event(PLAY_ERR_NET_DISCONNECT, b));
            return -1;
        }
        return 0;
    }

    /** Playback speed (1.0 normal); kept for the next stream when nothing is playing. */
    public void setRate(float rate) {
        this.rate = rate;
        applyRate();
    }

    private void applyRate() {
        if (player != null && prepared && android.os.Build.VERSION.SDK_INT >= 23) {
            try {
                boolean wasPlaying = playing;
                player.setPlaybackParams(player.getPlaybackParams().setSpeed(rate));
                if (!wasPlaying) player.pause();
            } catch (RuntimeException e) {
                // the stream does not support a speed change
            }
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public void pause() {
        if (player != null && prepared && playing) {
            player.pause();
            playing = false;
            handler.removeCallbacks(progressTick);
        }
    }

    public void resume() {
        if (player != null && prepared && !playing) {
            player.start();
            playing = true;
            Bundle begin = new Bundle();
            begin.putString("EVT_MSG", "");
            begin.putString("EVT_PLAY_NAME", "");
            event(PLAY_EVT_PLAY_BEGIN, begin);
            handler.removeCallbacks(progressTick);
            handler.post(progressTick);
        }
    }

    public void seek(float seconds) {
        if (player != null && prepared) player.seekTo((int) (seconds * 1000));
    }

    public void seek(int seconds) {
        seek((float) seconds);
    }

    /** Position in seconds. */
    public float getCurrentPlaybackTime() {
        return player != null && prepared ? player.getCurrentPosition() / 1000f : 0f;
    }

    /**
     * clearLastFrame is ignored in this stub, whereas in the SDK true also clears the last shown
     * frame from the view.
     */
    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacks(progressTick);
        playing = false;
        prepared = false;
        if (player != null) {
            MediaPlayer mp = player;
            player = null;
            mp.release();
        }
        return 0;
    }

    private void event(int code, Bundle param) {
        final ITXVodPlayListener l = listener;
        if (l == null) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            l.onPlayEvent(this, code, param);
        } else {
            handler.post(() -> l.onPlayEvent(this, code, param));
        }
    }
}
