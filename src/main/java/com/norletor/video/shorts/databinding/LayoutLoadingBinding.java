/*
 * Inflates the loading layout and checks that it holds a LottieAnimationView with id loading. If
 * so, it wraps the root ConstraintLayout in a binding exposed through getRoot. If the child is
 * absent, the missing id's resource name is thrown instead.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norletor.video.shorts.R;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutLoadingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated tree is detached and its root layout params are not
    // generated; callers attach it themselves.
    View rootView = inflater.inflate(R.layout.layout_loading, null, false);
    // Every required child must be present; otherwise report the missing id by name.
    int id;
    missingId: {
      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after the
      // child check has already passed.
      return new LayoutLoadingBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
