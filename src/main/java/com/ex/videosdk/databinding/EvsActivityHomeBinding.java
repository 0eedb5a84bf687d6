/*
 * Wraps the inflated evs_activity_home layout. Its root FrameLayout is itself the view exposed as
 * layoutHome, so bind needs no child lookup and only casts the root. A root of any other type
 * throws ClassCastException.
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
 * View binding of evs_activity_home.xml: the container BCHomeVideoActivity puts BCHomeFragment in.
 */
public final class EvsActivityHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutHome;

  private EvsActivityHomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutHome) {
    this.rootView = rootView;
    this.layoutHome = layoutHome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while attaching happens
    // only through addView. parent must therefore be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.evs_activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsActivityHomeBinding bind(@NonNull View rootView) {
    FrameLayout layoutHome = (FrameLayout) rootView;
    return new EvsActivityHomeBinding((FrameLayout) rootView, layoutHome);
  }
}
