// Stand-in for the Unity Ads SDK (not served): the frame holding the ad player's web view. b is its
// window-insets handler: the content is kept clear of the system bars by padding, and the insets are
// consumed.
package com.unity3d.ads.adplayer;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public class AndroidWebViewContainer extends FrameLayout {
    public AndroidWebViewContainer(Context context) {
        super(context);
    }

    public static WindowInsetsCompat b(AndroidWebViewContainer container, View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return WindowInsetsCompat.CONSUMED;
    }
}
