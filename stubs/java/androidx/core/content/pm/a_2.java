// Stand-in for an R8-outlined Android Q+ call that the original build placed in androidx.core's
// content.pm package (not a class of the served library): for an edge-to-edge window, the system's
// contrast scrim behind the navigation bar is turned off so the bar stays transparent.
package androidx.core.content.pm;

import android.os.Build;
import android.view.Window;

public final class a_2 {
    private a_2() {
    }

    public static void r(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setNavigationBarContrastEnforced(false);
        }
    }
}
