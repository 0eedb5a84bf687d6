/*
 * Wraps the guide_withdraw layout, whose root must be a LinearLayout, in a minimal ViewBinding
 * that exposes only that root view.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norletor.video.shorts.R;

public final class GuideWithdrawBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public GuideWithdrawBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. A null result throws NullPointerException naming rootView, and a
    // root of any other type fails at the cast below.
    View root = inflater.inflate(R.layout.guide_withdraw, null, false);
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    return new GuideWithdrawBinding((LinearLayout) root);
  }
}
