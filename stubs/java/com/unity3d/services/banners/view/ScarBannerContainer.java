// Stand-in for the Unity Ads SDK (not served): the container of a mediated banner. a is its deferred
// clean-up: the banner inside is removed.
package com.unity3d.services.banners.view;

import android.content.Context;
import android.widget.FrameLayout;

public class ScarBannerContainer extends FrameLayout {
    public ScarBannerContainer(Context context) {
        super(context);
    }

    public static void a(ScarBannerContainer container) {
        container.removeAllViews();
    }
}
