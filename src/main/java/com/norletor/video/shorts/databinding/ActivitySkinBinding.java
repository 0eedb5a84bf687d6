/*
 * Holds the skin screen's back button, icon container and icon list, plus a nullable click
 * listener, and inflates activity_skin through the data-binding library. The subclass implements
 * setOnClickListener to store the listener and attach it to the back button.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norletor.video.shorts.R;

public abstract class ActivitySkinBinding extends ViewDataBinding {
  // 点击事件回调
  @androidx.annotation.Nullable
  public View.OnClickListener clickListener;
  public final android.widget.ImageView backButton;
  public final android.widget.LinearLayout iconLayout;
  public final androidx.recyclerview.widget.RecyclerView iconList;

  /**
   * The backButton, iconLayout, iconList order must match the slots the subclass passes in.
   */
  public ActivitySkinBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView backButton, LinearLayout iconLayout, RecyclerView iconList) {
    super((Object) _bindingComponent, _root, 0);
    this.backButton = backButton;
    this.iconLayout = iconLayout;
    this.iconList = iconList;
  }

  public abstract void setOnClickListener(@androidx.annotation.Nullable
  View.OnClickListener clickListener);

  @NonNull
  public static ActivitySkinBinding inflate(@NonNull LayoutInflater inflater) {
    // The explicit type argument removes the need for a cast, and the root is left without a
    // parent for the caller to attach.
    return ViewDataBinding.<ActivitySkinBinding>inflateInternal(inflater, R.layout.activity_skin, null, false, DataBindingUtil.getDefaultComponent());
  }
}
