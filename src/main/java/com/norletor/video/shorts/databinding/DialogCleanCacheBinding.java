/*
 * Holds the single Lottie animation view of the dialog_clean_cache layout. Callers obtain it
 * through inflate, which asks the data binding library to inflate the layout and build its
 * concrete binding.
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

public abstract class DialogCleanCacheBinding extends ViewDataBinding {

  @NonNull
  public final LottieAnimationView lottieView;

  public DialogCleanCacheBinding(DataBindingComponent _bindingComponent, View _root,
      LottieAnimationView lottieView) {
    // No observable fields are tracked, so this binding never schedules a rebind on its own.
    super((Object) _bindingComponent, _root, 0);
    this.lottieView = lottieView;
  }

  @NonNull
  public static DialogCleanCacheBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<DialogCleanCacheBinding>inflateInternal(inflater, R.layout.dialog_clean_cache, null, false, defaultComponent);
  }
}
