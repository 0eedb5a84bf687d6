// Stand-in for the SDK player's callback interface R8 merged into com.mango.bidding (not served): the
// name the screens implement for the player's events.
package com.mango.bidding;

public interface VideoPlayerCallBack extends VideoPlayerObserver {
}
