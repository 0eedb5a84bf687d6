/*
 * Typed references to the video screen's player view and native container frame. The layout
 * declares no bindable variables, so the class offers no setters. The static inflate method builds
 * the binding through ViewDataBinding with the default component and returns an unattached root.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.video.shorts.R;

import videoplayer.VideoPlayerView;

public abstract class P2ActivityVideoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout nativeContainer;

  @NonNull
  public final VideoPlayerView player;

  public P2ActivityVideoBinding(DataBindingComponent component, View view,
      FrameLayout nativeContainer, VideoPlayerView player) {
    // Zero local observable fields, so nothing observable can mark this binding dirty.
    super((Object) component, view, 0);
    this.nativeContainer = nativeContainer;
    this.player = player;
  }

  @NonNull
  public static P2ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // The parent is null and attach is false, so the caller must place the root.
    return ViewDataBinding.<P2ActivityVideoBinding>inflateInternal(inflater, R.layout.p2_activity_video, null, false, defaultComponent);
  }
}
