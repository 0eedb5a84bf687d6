package app.player

import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * The player screen's handle on the video engine: releasePlayer stops and frees every player that
 * is still open (VideoPlayActivity calls it when leaving, after clearing its callbacks).
 */
object PlayerManager {
    fun releasePlayer() {
        GSYVideoManager.releaseAllVideos()
    }
}
