// Stand-in for an AppLovin SDK internal as R8 renamed it in the original build
// (com.applovin.impl.sdk.nativeAd.b_2): the loader of a native ad; e hands it the loaded ad.
package com.applovin.impl.sdk.nativeAd;

public class b_2 {
    public AppLovinNativeAdImpl ad;

    public static void e(b_2 loader, AppLovinNativeAdImpl ad) {
        loader.ad = ad;
    }
}
