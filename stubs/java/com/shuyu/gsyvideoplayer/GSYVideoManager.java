// Stand-in for GSYVideoPlayer (not served): GSYVideoManager, here only releaseAllVideos, which releases
// the player of every video view that was created and resets the view to its normal state.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class GSYVideoManager {
    private static final Set<StandardGSYVideoPlayer> players =
            Collections.newSetFromMap(new WeakHashMap<>());

    private GSYVideoManager() {
    }

    /** Called by each video view when it is created. */
    public static synchronized void register(StandardGSYVideoPlayer player) {
        players.add(player);
    }

    public static void releaseAllVideos() {
        ArrayList<StandardGSYVideoPlayer> open;
        synchronized (GSYVideoManager.class) {
            open = new ArrayList<>(players);
        }
        for (StandardGSYVideoPlayer player : open) player.releaseVideo();
    }
}
