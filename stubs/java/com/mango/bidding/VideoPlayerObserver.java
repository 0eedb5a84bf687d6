// Stand-in for the SDK player's observer interface R8 merged into com.mango.bidding (not served): the
// playback events a VideoSDKBasePlayer reports. Every method is optional.
package com.mango.bidding;

public interface VideoPlayerObserver {
    default void onPlayInit() {}
    default void onPlayPrepare() {}
    default void onPlayBegin(String message) {}
    default void onPlayProgress(long current, long total, long playable) {}
    default void onPlayPause() {}
    default void onPauseClick() {}
    default void onPlayClick() {}
    default void onPlayLoading() {}
    default void onPlayEvtEnd() {}
    default void onReTry() {}
}
