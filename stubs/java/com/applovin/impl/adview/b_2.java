// Stand-in for an AppLovin SDK internal as R8 renamed it in the original build
// (com.applovin.impl.adview.b_2): c is a touch handler that leaves the touch to the view (false).
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.view.View;

public final class b_2 {
    private b_2() {
    }

    public static boolean c(View view, MotionEvent event) {
        return false;
    }
}
