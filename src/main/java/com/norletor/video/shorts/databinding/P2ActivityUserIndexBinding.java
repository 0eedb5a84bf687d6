/*
 * Typed references to the user-index screen's views: a back image, a title, a progress bar, a tab
 * row, five recycler lists and a state layout inside a container frame. It also holds two bindable
 * slots, a view model and a click listener, which subclasses fill through setViewModel and
 * setOnClickListener. The static inflate method builds the binding from the layout with the
 * default component and leaves the root unattached, so the caller must place it in a view
 * hierarchy.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.norletor.video.shorts.R;

import model.UserIndexViewModel;

public abstract class P2ActivityUserIndexBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final RecyclerView userList;

  @NonNull
  public final RecyclerView videoList;

  @NonNull
  public final RecyclerView followList;

  @NonNull
  public final RecyclerView fansList;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Holds the view model as last recorded. setViewModel is abstract, so how and when the value
   * reaches the views is decided by the subclass.
   */
  public UserIndexViewModel mViewModel;

  /**
   * Holds the listener as last recorded by a subclass's setOnClickListener. Writing the field
   * directly requests no rebind.
   */
  public View.OnClickListener mClickListener;

  public P2ActivityUserIndexBinding(DataBindingComponent component, View view,
      ImageView backImage, TextView titleText, FrameLayout container, ProgressBar progressBar,
      LinearLayout tabLayout, RecyclerView userList, RecyclerView videoList,
      RecyclerView followList, RecyclerView fansList, RecyclerView recommendList,
      StateLayout stateLayout) {
    // Zero local observable fields, so changes inside observable objects cannot mark this binding
    // dirty through this base constructor.
    super((Object) component, view, 0);
    this.backImage = backImage;
    this.titleText = titleText;
    this.container = container;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.userList = userList;
    this.videoList = videoList;
    this.followList = followList;
    this.fansList = fansList;
    this.recommendList = recommendList;
    this.stateLayout = stateLayout;
  }

  public abstract void setViewModel(UserIndexViewModel viewModel);

  public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static P2ActivityUserIndexBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // The parent is null and attach is false, so the returned root has no parent until the caller
    // adds it.
    return ViewDataBinding.<P2ActivityUserIndexBinding>inflateInternal(inflater, R.layout.p2_activity_user_index, null, false, defaultComponent);
  }
}
