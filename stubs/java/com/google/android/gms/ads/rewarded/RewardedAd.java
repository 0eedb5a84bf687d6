// Stand-in for Google Mobile Ads (not served): RewardedAd. load answers on the main looper with a
// placeholder ad; show puts a full-screen placeholder with a close control over the activity. The
// placeholder counts as watched: when it is closed the reward (1 "reward") is reported, then the
// dismissal. Shown, impression and a zero-value paid event are reported when it appears. An ad shows once.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.PlaceholderAds;

public class RewardedAd {
    private static final RewardItem REWARD = new RewardItem() {
        @Override
        public int getAmount() {
            return 1;
        }

        @Override
        public String getType() {
            return "reward";
        }
    };

    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request,
                            RewardedAdLoadCallback callback) {
        PlaceholderAds.post(() -> {
            LoadAdError error = PlaceholderAds.checkAdUnit(adUnitId);
            if (error != null) {
                callback.onAdFailedToLoad(error);
            } else {
                callback.onAdLoaded(new RewardedAd(adUnitId));
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public RewardItem getRewardItem() {
        return REWARD;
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

    public void show(Activity activity, final OnUserEarnedRewardListener rewardListener) {
        final FullScreenContentCallback cb = fullScreenContentCallback;
        AdError error = shown
                ? new AdError(3, "The ad has already been shown", PlaceholderAds.DOMAIN)
                : PlaceholderAds.showFullScreen(activity, "Rewarded ad", new PlaceholderAds.FullScreenSession() {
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
                        if (rewardListener != null) rewardListener.onUserEarnedReward(REWARD);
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
