// Stand-in for GSYVideoPlayer's ijk engine (not served): the player is a SystemMediaPlayer
// (android.media.MediaPlayer); the log level is kept for Debuger only.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.os.Message;

import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.SystemMediaPlayer;

public class IjkPlayerManager extends BasePlayerManager {
    private static int logLevel;

    private SystemMediaPlayer mediaPlayer;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    @Override
    public void initVideoPlayer(Context context, Message message, List<?> optionModelList, Object cacheManager) {
        // This stub plays through a SystemMediaPlayer and never uses the option list, cache
        // manager or log level, whereas the library's ijk manager builds an IjkMediaPlayer and
        // applies these to it.
        mediaPlayer = new SystemMediaPlayer();
        Object url = message == null ? null : message.obj;
        if (url instanceof String) {
            mediaPlayer.setDataSource((String) url);
        }
        initSuccess(mediaPlayer, url);
    }

    @Override
    public IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    @Override
    public void setNeedMute(boolean needMute) {
        if (mediaPlayer != null) {
            float v = needMute ? 0f : 1f;
            mediaPlayer.setVolume(v, v);
        }
    }

    @Override
    public void releaseSurface() {
        if (mediaPlayer != null) mediaPlayer.setSurface(null);
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
