// Stand-in for GSYVideoPlayer (not served): IPlayerManager, one player engine behind the video views.
// initVideoPlayer takes the url in message.obj (a String); the option list and cache manager are not
// used by the stand-in.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.os.Message;

import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface IPlayerManager {
    void initVideoPlayer(Context context, Message message, List<?> optionModelList, Object cacheManager);

    IMediaPlayer getMediaPlayer();

    void setNeedMute(boolean needMute);

    void releaseSurface();

    void release();
}
