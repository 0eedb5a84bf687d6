// Stand-in for ijkplayer (not served): an IMediaPlayer on android.media.MediaPlayer. A data source or
// prepare that fails is reported to the OnErrorListener instead of thrown, as a native player would.
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.view.Surface;

public class SystemMediaPlayer implements IMediaPlayer {
    private final MediaPlayer player = new MediaPlayer();
    private OnErrorListener onErrorListener;
    private boolean hasSource;

    private void fail(int extra) {
        // Only a listener already set by setOnErrorListener hears the failure, and the boolean
        // onError returns is not used.
        if (onErrorListener != null) onErrorListener.onError(this, MediaPlayer.MEDIA_ERROR_UNKNOWN, extra);
    }

    @Override
    public void setDataSource(String path) {
        try {
            player.setDataSource(path);
            hasSource = true;
        } catch (Exception e) {
            // A failed setDataSource is only recorded here. The next prepareAsync reports it
            // through fail as MEDIA_ERROR_UNKNOWN with extra MEDIA_ERROR_IO, whereas
            // android.media.MediaPlayer throws from setDataSource itself.
            hasSource = false;
        }
    }

    @Override
    public void prepareAsync() {
        if (!hasSource) {
            fail(MediaPlayer.MEDIA_ERROR_IO);
            return;
        }
        try {
            player.prepareAsync();
        } catch (Exception e) {
            fail(MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    @Override
    public void start() {
        try {
            player.start();
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public void pause() {
        try {
            player.pause();
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public void stop() {
        try {
            player.stop();
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public void release() {
        player.release();
    }

    @Override
    public void seekTo(long msec) {
        try {
            player.seekTo((int) msec);
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public long getCurrentPosition() {
        // In a state where android.media.MediaPlayer throws IllegalStateException, this returns 0,
        // as getDuration does, and isPlaying returns false.
        try {
            return player.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public long getDuration() {
        try {
            return player.getDuration();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public boolean isPlaying() {
        try {
            return player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    @Override
    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    @Override
    public void setVolume(float left, float right) {
        player.setVolume(left, right);
    }

    @Override
    public void setSpeed(float speed) {
        try {
            player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        } catch (RuntimeException ignored) {
            // not prepared yet, or the speed is not supported
        }
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        player.setScreenOnWhilePlaying(screenOn);
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener l) {
        player.setOnPreparedListener(l == null ? null : mp -> l.onPrepared(this));
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener l) {
        player.setOnCompletionListener(l == null ? null : mp -> l.onCompletion(this));
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) {
        player.setOnBufferingUpdateListener(l == null ? null : (mp, percent) -> l.onBufferingUpdate(this, percent));
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        player.setOnSeekCompleteListener(l == null ? null : mp -> l.onSeekComplete(this));
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
        player.setOnVideoSizeChangedListener(l == null ? null : (mp, w, h) -> l.onVideoSizeChanged(this, w, h, 1, 1));
    }

    @Override
    public void setOnErrorListener(OnErrorListener l) {
        onErrorListener = l;
        player.setOnErrorListener(l == null ? null : (mp, what, extra) -> l.onError(this, what, extra));
    }

    @Override
    public void setOnInfoListener(OnInfoListener l) {
        player.setOnInfoListener(l == null ? null : (mp, what, extra) -> l.onInfo(this, what, extra));
    }
}
