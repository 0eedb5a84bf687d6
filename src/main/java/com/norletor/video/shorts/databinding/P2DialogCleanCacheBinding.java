/*
 * Typed reference to the animation view of the cache-cleaning dialog layout, with no bindable
 * variables. The static inflate method creates the binding with the default component and returns
 * a root without a parent, which the dialog code must place itself.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.norletor.video.shorts.R;

public abstract class P2DialogCleanCacheBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieView;

  public P2DialogCleanCacheBinding(DataBindingComponent component, View view,
      LottieAnimationView lottieView) {
    // Zero local observable fields, so no observable change can mark this binding dirty.
    super((Object) component, view, 0);
    this.lottieView = lottieView;
  }

  @NonNull
  public static P2DialogCleanCacheBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<P2DialogCleanCacheBinding>inflateInternal(inflater, R.layout.p2_dialog_clean_cache, null, false, defaultComponent);
  }
}
