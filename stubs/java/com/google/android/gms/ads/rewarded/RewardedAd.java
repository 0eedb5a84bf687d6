// Stand-in for Google Mobile Ads (not served): RewardedAd. load answers on the main looper with a
// placeholder ad; show puts a full-screen placeholder over the activity (PlaceholderFullScreenAd). The
// placeholder counts as watched: when it is closed the reward (1 "reward") is reported, then the
// dismissal. An ad shows once.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.PlaceholderAds;
import com.google.android.gms.ads.PlaceholderFullScreenAd;

public class RewardedAd extends PlaceholderFullScreenAd {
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

    RewardedAd(String adUnitId) {
        super(adUnitId);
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

    public RewardItem getRewardItem() {
        return REWARD;
    }

    public void show(Activity activity, final OnUserEarnedRewardListener rewardListener) {
        showPlaceholder(activity, "Rewarded ad", rewardListener == null ? null : () -> rewardListener.onUserEarnedReward(REWARD));
    }
}
