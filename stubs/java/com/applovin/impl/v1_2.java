// Stand-in for an AppLovin SDK internal as R8 renamed it in the original build (com.applovin.impl.v1_2):
// E is a touch handler that leaves the touch to the view (false).
package com.applovin.impl;

import android.view.MotionEvent;
import android.view.View;

public final class v1_2 {
    private v1_2() {
    }

    public static boolean E(View view, MotionEvent event) {
        return false;
    }
}
