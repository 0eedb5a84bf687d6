// Stand-in for the Unity Ads SDK (not served): a banner view. a is its deferred unload: the banner's
// content is removed.
package com.unity3d.services.banners;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    public BannerView(Context context) {
        super(context);
    }

    public static void a(BannerView view) {
        view.removeAllViews();
    }
}
