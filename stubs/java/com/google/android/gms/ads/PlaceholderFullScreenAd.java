// Part of the Google Mobile Ads stand-in (not served): what its full-screen ads (InterstitialAd, RewardedAd)
// share. show puts a full-screen placeholder with a close control over the activity and reports shown,
// impression, a zero-value paid event, clicks and dismissal. An ad shows once.
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class PlaceholderFullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    protected PlaceholderFullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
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

    /** Shows the placeholder titled title; beforeDismissed (may be null) runs when it is closed, before the dismissal. */
    protected void showPlaceholder(Activity activity, String title, final Runnable beforeDismissed) {
        final FullScreenContentCallback cb = fullScreenContentCallback;
        AdError error = shown
                ? new AdError(3, "The ad has already been shown", PlaceholderAds.DOMAIN)
                : PlaceholderAds.showFullScreen(activity, title, new PlaceholderAds.FullScreenSession() {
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
                        if (beforeDismissed != null) beforeDismissed.run();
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
