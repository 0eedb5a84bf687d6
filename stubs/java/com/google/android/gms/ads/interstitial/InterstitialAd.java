// Stand-in for Google Mobile Ads (not served): InterstitialAd. load answers on the main looper with a
// placeholder ad; show puts a full-screen placeholder with a close control over the activity and reports
// shown, impression, a zero-value paid event, clicks and dismissal. An ad shows once.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.PlaceholderAds;

public class InterstitialAd {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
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

    public String getAdUnitId() {
        return adUnitId;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public void show(Activity activity) {
        final FullScreenContentCallback cb = fullScreenContentCallback;
        AdError error = shown
                ? new AdError(3, "The ad has already been shown", PlaceholderAds.DOMAIN)
                : PlaceholderAds.showFullScreen(activity, "Interstitial ad", new PlaceholderAds.FullScreenSession() {
                    @Override
                    public void onShown() {
                        if (cb != null) {
                            cb.onAdShowedFullScreenContent();
                            cb.onAdImpression();
                        }
                        if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(PlaceholderAds.zeroValue());
                    }

                    @Override
                    public void onClicked() {
                        if (cb != null) cb.onAdClicked();
                    }

                    @Override
                    public void onDismissed() {
                        if (cb != null) cb.onAdDismissedFullScreenContent();
                    }
                });
        if (error != null) {
            if (cb != null) cb.onAdFailedToShowFullScreenContent(error);
            return;
        }
        shown = true;
    }
}
