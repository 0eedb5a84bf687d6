/*
 * Binds the evs_layout_video_base_bottom layout, a FrameLayout holding one TextView, into an
 * object that exposes that TextView as the field tvWxRegistrationNumber. The inflate methods lead
 * to bind, which throws a NullPointerException if that TextView is absent and otherwise returns
 * the binding.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ex.videosdk.R;

/**
 * View binding of evs_layout_video_base_bottom.xml: the line under the player (the registration number).
 */
public final class EvsLayoutVideoBaseBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Final and non-null, because bind builds an instance only after this lookup has succeeded.
   */
  @NonNull
  public final TextView tvWxRegistrationNumber;

  private EvsLayoutVideoBaseBottomBinding(@NonNull FrameLayout rootView, @NonNull TextView tvWxRegistrationNumber) {
    this.rootView = rootView;
    this.tvWxRegistrationNumber = tvWxRegistrationNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsLayoutVideoBaseBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent only shapes the root's layout params; the root is attached only if
   * attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static EvsLayoutVideoBaseBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.evs_layout_video_base_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsLayoutVideoBaseBottomBinding bind(@NonNull View rootView) {
    // Holds the ID last looked up, so after a break it names the view that was not found.
    int id;
    // With a single required child, a break means tvWxRegistrationNumber was not found, so the
    // exception always names that ID.
    missingId: {
      id = R.id.tvWxRegistrationNumber;
      TextView tvWxRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWxRegistrationNumber == null) {
        break missingId;
      }
      // The cast requires the root passed to bind to be a FrameLayout; other root types throw a
      // ClassCastException.
      return new EvsLayoutVideoBaseBottomBinding((FrameLayout) rootView, tvWxRegistrationNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
