// Stand-in for GSYVideoPlayer (not served): BasePlayerManager, the shared part of the player managers:
// the init-success listener.
package com.shuyu.gsyvideoplayer.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public abstract class BasePlayerManager implements IPlayerManager {
    private IPlayerInitSuccessListener playerInitSuccessListener;

    public void setPlayerInitSuccessListener(IPlayerInitSuccessListener listener) {
        this.playerInitSuccessListener = listener;
    }

    protected void initSuccess(IMediaPlayer player, Object model) {
        if (playerInitSuccessListener != null) playerInitSuccessListener.onPlayerInitSuccess(player, model);
    }
}
