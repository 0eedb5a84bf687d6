// Stand-in for GSYVideoPlayer (not served): Debuger, the player's switchable log.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public final class Debuger {
    private static final String TAG = "GSYVideoPlayer";
    private static boolean enabled;

    private Debuger() {
    }

    public static void enable() {
        enabled = true;
    }

    public static void printfError(String message) {
        if (enabled) Log.e(TAG, message);
    }
}
