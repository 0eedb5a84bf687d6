// Stand-in for Google Mobile Ads (not served): MobileAds. There is no ad network to start, so
// initialize has nothing to do; loads work with or without it.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
