/*
 * Binds the evs_layout_video_detail_list_top layout, a LinearLayout with an ImageView and a
 * TextView, into an object with the public final fields back and tvFastGo. The inflate methods
 * lead to bind, which finds both children under the given root, in that order. bind throws a
 * NullPointerException that names the first one absent; otherwise it returns the binding.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ex.videosdk.R;

/**
 * View binding of evs_layout_video_detail_list_top.xml: the episode player's top bar: back and playback speed.
 */
public final class EvsLayoutVideoDetailListTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both child fields are final and non-null; bind passes them to the constructor only after both
   * lookups have succeeded.
   */
  @NonNull
  public final ImageView back;
  @NonNull
  public final TextView tvFastGo;

  private EvsLayoutVideoDetailListTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView tvFastGo) {
    this.rootView = rootView;
    this.back = back;
    this.tvFastGo = tvFastGo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsLayoutVideoDetailListTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; the root is added to parent only when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static EvsLayoutVideoDetailListTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.evs_layout_video_detail_list_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsLayoutVideoDetailListTopBinding bind(@NonNull View rootView) {
    // Holds the ID last looked up, so after a break it names the view that was not found.
    int id;
    // If back is absent, the break happens before tvFastGo is searched for, so the message names
    // R.id.back even when both are absent. The lookup is limited to the children of rootView, so a
    // view with the same ID name in another layout does not interfere.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      id = R.id.tvFastGo;
      TextView tvFastGo = ViewBindings.findChildViewById(rootView, id);
      if (tvFastGo == null) {
        break missingId;
      }
      // The cast expects the root to be a LinearLayout; another root type throws a
      // ClassCastException here.
      return new EvsLayoutVideoDetailListTopBinding((LinearLayout) rootView, back, tvFastGo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
