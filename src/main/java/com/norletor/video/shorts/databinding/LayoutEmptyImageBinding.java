/*
 * Wraps the root LinearLayout of a freshly inflated, parentless layout. inflate checks only that a
 * root came back and reads no child views.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norletor.video.shorts.R;

/**
 * A view binding implementation class for R.layout.layout_empty_image.
 */
public final class LayoutEmptyImageBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  public LayoutEmptyImageBinding(LinearLayout rootView) {
    this.rootLayout = rootView;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutEmptyImageBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.layout_empty_image, null, false);
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    // A root of another view type makes this cast throw ClassCastException.
    return new LayoutEmptyImageBinding((LinearLayout) view);
  }
}
