/*
 * Wraps the evs_dialog_loading layout, whose root FrameLayout is the only view it keeps. bind
 * makes no child lookup, so a missing id can never make it fail.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ex.videosdk.R;

/**
 * View binding of evs_dialog_loading.xml: a spinner.
 */
public final class EvsDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private EvsDialogLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsDialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; addView attaches when asked and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.evs_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsDialogLoadingBinding bind(@NonNull View rootView) {
    // The only check is this cast: a root that is not a FrameLayout throws ClassCastException.
    return new EvsDialogLoadingBinding((FrameLayout) rootView);
  }
}
