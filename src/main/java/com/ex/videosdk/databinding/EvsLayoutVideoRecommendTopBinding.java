/*
 * Wraps the root of the layout at the top of the recommend player; the layout has no child views
 * with IDs, so the binding holds only its root.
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
 * View binding of evs_layout_video_recommend_top.xml: the (empty) top bar of the recommend player.
 */
public final class EvsLayoutVideoRecommendTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private EvsLayoutVideoRecommendTopBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsLayoutVideoRecommendTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsLayoutVideoRecommendTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent lends its layout params while attaching happens only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.evs_layout_video_recommend_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsLayoutVideoRecommendTopBinding bind(@NonNull View rootView) {
    // No lookups are needed; the cast throws ClassCastException if the view is not a FrameLayout.
    return new EvsLayoutVideoRecommendTopBinding((FrameLayout) rootView);
  }
}
