// Stand-in for an R8-outlined Android Q+ call that the original build put in the Mintegral SDK package:
// for an edge-to-edge window, the system's contrast scrim behind the navigation bar is turned off so
// the bar stays transparent.
package com.mbridge.msdk.thrid.okhttp.internal.platform;

import android.os.Build;
import android.view.Window;

public final class h_2 {
    private h_2() {
    }

    public static void o(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setNavigationBarContrastEnforced(false);
        }
    }
}
