// Stand-in for Google Mobile Ads (not served): AdLoader for native ads. loadAd answers on the main
// looper with one placeholder NativeAd for the listener, then AdListener.onAdLoaded.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;
    private boolean loading;

    AdLoader(Builder b) {
        this.adUnitId = b.adUnitId;
        this.nativeListener = b.nativeListener;
        this.adListener = b.adListener;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        // The request is never read, unlike the real loader, which sends its targeting to the ad
        // network; every load with a non-blank unit id and a native listener ends the same way.
        PlaceholderAds.post(() -> {
            loading = false;
            LoadAdError error = PlaceholderAds.checkAdUnit(adUnitId);
            if (error == null && nativeListener == null) {
                error = new LoadAdError(0, "No ad format requested", PlaceholderAds.DOMAIN);
            }
            if (error != null) {
                if (adListener != null) adListener.onAdFailedToLoad(error);
                return;
            }
            // The result is always a new placeholder NativeAd with fixed texts and a gray icon,
            // where the real loader delivers an ad served by the network.
            NativeAd ad = new NativeAd(adUnitId, adListener);
            nativeListener.onNativeAdLoaded(ad);
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    public static class Builder {
        final Context context;
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeListener;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
