/*
 * Exposes the video screen's player control view and its two native ad views as fields, and
 * declares no bindable variables. inflate builds the binding from R.layout.activity_video with no
 * parent and the default component. The constructor stores the three views and registers zero
 * observed fields.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ads.NativeAdView2;
import ads.PauseNativeAdView;

import com.norletor.video.shorts.R;

import app.fileopen.PlayerControlView;

public abstract class ActivityVideoBinding extends ViewDataBinding {
    @NonNull
    public final NativeAdView2 bottomNativeView;

    @NonNull
    public final PauseNativeAdView pauseNativeView;

    @NonNull
    public final PlayerControlView playerView;

    public ActivityVideoBinding(DataBindingComponent component, View view,
            NativeAdView2 bottomNativeView, PauseNativeAdView pauseNativeView,
            PlayerControlView playerView) {
        super((Object) component, view, 0);
        this.bottomNativeView = bottomNativeView;
        this.pauseNativeView = pauseNativeView;
        this.playerView = playerView;
    }

    @NonNull
    public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return ViewDataBinding.<ActivityVideoBinding>inflateInternal(inflater, R.layout.activity_video, null, false, defaultComponent);
    }
}
