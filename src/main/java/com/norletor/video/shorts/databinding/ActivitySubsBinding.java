/*
 * Holds the subscription screen's subscribe, close and confirm buttons, content container and plan
 * list, and inflates activity_subs through the data-binding library. A public listener field and
 * an abstract setter let a subclass decide how clicks reach those views.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RTextView;

public abstract class ActivitySubsBinding extends ViewDataBinding {
  /**
   * Public, not final and with no nullability annotation. The subclass's setOnClickListener is
   * expected to write it.
   */
  public View.OnClickListener clickListener;

  @NonNull
  public final RTextView subscribeButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RTextView confirmButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView planList;

  /**
   * subscribeButton and confirmButton share the type RTextView, so swapping those two arguments
   * compiles but binds each field to the wrong view.
   */
  public ActivitySubsBinding(DataBindingComponent _bindingComponent, View _root,
      RTextView subscribeButton, ImageView closeButton, RTextView confirmButton,
      LinearLayout contentLayout, RecyclerView planList) {
    super((Object) _bindingComponent, _root, 0);
    this.subscribeButton = subscribeButton;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.planList = planList;
  }

  @NonNull
  public static ActivitySubsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so the caller attaches getRoot().
    return ViewDataBinding.<ActivitySubsBinding>inflateInternal(inflater, R.layout.activity_subs, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Accepts null; what the listener is applied to is decided by the implementing subclass.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);
}
