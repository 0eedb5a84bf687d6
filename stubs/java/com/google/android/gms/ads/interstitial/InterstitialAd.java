// Stand-in for Google Mobile Ads (not served): InterstitialAd. load answers on the main looper with a
// placeholder ad; show puts a full-screen placeholder over the activity (PlaceholderFullScreenAd). An ad shows once.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.PlaceholderAds;
import com.google.android.gms.ads.PlaceholderFullScreenAd;

public class InterstitialAd extends PlaceholderFullScreenAd {

    InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback callback) {
        PlaceholderAds.post(() -> {
            LoadAdError error = PlaceholderAds.checkAdUnit(adUnitId);
            if (error != null) {
                callback.onAdFailedToLoad(error);
            } else {
                callback.onAdLoaded(new InterstitialAd(adUnitId));
            }
        });
    }

    public void show(Activity activity) {
        showPlaceholder(activity, "Interstitial ad", null);
    }
}
