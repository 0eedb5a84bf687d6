// Stand-in for Google Mobile Ads (not served): NativeAdView, the container a native ad is shown in. The
// app fills the asset views; registering them (and the ad) makes a tap on any asset view an ad click,
// and the first time the view is attached with an ad the impression is reported.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;
    private View headlineView;
    private View callToActionView;
    private View storeView;
    private View advertiserView;
    private MediaView mediaView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(NativeAd ad) {
        this.nativeAd = ad;
        for (View v : new View[]{headlineView, callToActionView, storeView, advertiserView, mediaView}) {
            register(v);
        }
        if (mediaView != null) mediaView.show(ad);
        if (ad != null) {
            // Posted, so a paid-event listener set right after setNativeAd still hears the impression.
            post(ad::recordImpression);
        }
    }

    private View register(View v) {
        if (v != null) {
            v.setOnClickListener(clicked -> {
                if (nativeAd != null) nativeAd.performClick();
            });
        }
        return v;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View v) {
        headlineView = register(v);
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View v) {
        callToActionView = register(v);
    }

    public View getStoreView() {
        return storeView;
    }

    public void setStoreView(View v) {
        storeView = register(v);
    }

    public View getAdvertiserView() {
        return advertiserView;
    }

    public void setAdvertiserView(View v) {
        advertiserView = register(v);
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView v) {
        mediaView = (MediaView) register(v);
        if (v != null) v.show(nativeAd);
    }
}
