// Stand-in for the Facebook SDK's logger as R8 renamed it in the original build
// (com.facebook.internal.w0): d.log prints to logcat when that logging behaviour is switched on in
// c0_2.a.
package com.facebook.internal;

import android.util.Log;

import com.facebook.c0_2;
import com.facebook.r0_2;

public final class w0 {
    public static final w0 d = new w0();

    private w0() {
    }

    public void log(r0_2 behavior, String tag, String message) {
        if (c0_2.a.contains(behavior)) {
            Log.d("FacebookSDK." + tag, message);
        }
    }
}
