/*
 * Typed view references for the web screen: back button, title, progress bar, content container
 * and root frame. It also holds a listener slot, which a subclass fills through
 * setOnClickListener. The static inflate method creates the binding from the layout with the
 * default component and returns a root that is not attached to any parent.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.video.shorts.R;

public abstract class P2ActivityLoadWebBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the listener last passed to setOnClickListener. The subclass copies it onto the back
   * button when bindings run, so writing this field directly triggers no update.
   */
  public View.OnClickListener mClickListener;

  public P2ActivityLoadWebBinding(DataBindingComponent component, View view,
      ImageView backButton, FrameLayout rootFrame, ProgressBar progressBar,
      ConstraintLayout container, TextView titleText) {
    // Zero local observable fields, so only explicit setter calls or invalidateAll can mark this
    // binding dirty.
    super((Object) component, view, 0);
    this.backButton = backButton;
    this.rootFrame = rootFrame;
    this.progressBar = progressBar;
    this.container = container;
    this.titleText = titleText;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static P2ActivityLoadWebBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // The parent is null and attach is false, so the caller is responsible for placing the root in
    // a view hierarchy.
    return ViewDataBinding.<P2ActivityLoadWebBinding>inflateInternal(inflater, R.layout.p2_activity_load_web, null, false, defaultComponent);
  }
}
