/*
 * Typed references to the user-list screen's back button, toolbar, state layout and two recycler
 * lists (users and recommendations), plus a click-listener slot. A subclass implements
 * setOnClickListener. The static inflate method creates the binding from the layout with the
 * default component and returns a root without a parent.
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

import com.drake.statelayout.StateLayout;
import com.norletor.video.shorts.R;

public abstract class P2ActivityUserListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final RecyclerView userList;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Holds the listener last passed to setOnClickListener. The subclass applies it to the back
   * button during a binding pass, so setting this field directly updates nothing.
   */
  public View.OnClickListener mClickListener;

  public P2ActivityUserListBinding(DataBindingComponent component, View view,
      ImageView backButton, LinearLayout toolbar, RecyclerView userList, RecyclerView recommendList,
      StateLayout stateLayout) {
    // Zero local observable fields, so only setters or invalidateAll can schedule a binding pass.
    super((Object) component, view, 0);
    this.backButton = backButton;
    this.toolbar = toolbar;
    this.userList = userList;
    this.recommendList = recommendList;
    this.stateLayout = stateLayout;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static P2ActivityUserListBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // The parent is null and attach is false, so the caller must attach the root, for example with
    // setContentView.
    return ViewDataBinding.<P2ActivityUserListBinding>inflateInternal(inflater, R.layout.p2_activity_user_list, null, false, defaultComponent);
  }
}
